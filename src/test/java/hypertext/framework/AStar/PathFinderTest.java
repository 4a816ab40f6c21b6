/*
 * Tests PathFinder on small grids where 1 is a wall: a path around a wall must stay on open cells
 * and move one cell per step, diagonals allowed, and a walled-off goal gives null.
 */
package hypertext.framework.AStar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.LinkedList;

import org.junit.Test;

public class PathFinderTest {

	private static final int[][] MAP = {
		{0, 0, 0, 0, 0},
		{0, 0, 1, 0, 0},
		{0, 0, 1, 0, 0},
		{0, 0, 1, 0, 0},
		{0, 0, 0, 0, 0},
	};

	@Test
	public void goesAroundTheWall() {
		LinkedList<Node> path = new PathFinder(MAP).searchPath(new Point(0, 2), new Point(4, 2));
		assertEquals(0, path.getFirst()._pos.x);
		assertEquals(4, path.getLast()._pos.x);
		Node last = null;
		for (Node n : path) {
			assertEquals("no wall on the path", 0, MAP[n._pos.y][n._pos.x]);
			if (last != null) {
				assertEquals(1, Math.max(Math.abs(n._pos.x - last._pos.x), Math.abs(n._pos.y - last._pos.y)));
			}
			last = n;
		}
	}

	@Test
	public void answersNullWhenTheGoalIsWalledOff() {
		int[][] map = {
			{0, 0, 0, 0, 0, 0},
			{0, 0, 0, 1, 1, 1},
			{0, 0, 0, 1, 0, 0},
			{0, 0, 0, 1, 0, 0},
		};
		// The walls in row 1 and column 3 enclose columns 4 and 5 of rows 2 and 3, which hold the
		// goal.
		assertNull(new PathFinder(map).searchPath(new Point(0, 0), new Point(5, 3)));
		// The wall and the cells past the edge lie next to the start and the goal.
		assertNull(new PathFinder(new int[][] {{0, 1, 0}}).searchPath(new Point(0, 0), new Point(2, 0)));
	}
}
