/*
 * Runs the path finder on a fixed walled map and marks each cell of the found route with 4. It
 * then prints the grid row by row, or prints a message and stops if no route exists.
 */
package hypertext.framework.AStar;

import java.util.Iterator;
import java.util.LinkedList;

public class Test
{
	public static void main(String[] args)
	{
		// Rows are y and columns x, matching how PathFinder reads the map, so the goal (16,3) is
		// column 16 of row 3.
		int[][] MAP =
		{// 1不可行走区域，0可行走区域
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1,1,1,1,1,1,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 1, 1, 1, 1,1,1,1,1,0,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 1, 0, 0, 0,0,0,0,1,0,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 1, 0, 0, 0,0,0,0,1,0,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 1, 0, 0, 0,0,0,0,1,0,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 1, 1, 0, 1,1,1,1,1,0,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,0,0,0,1 },
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,1,0,0,1 },
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,1,0,0,1 },
			{ 1, 1, 1, 1, 1, 1, 1, 1, 1,1,1,1,1,1,1,0,0,1 }, };
		PathFinder pathFind = new PathFinder(MAP);
		// The start (0,0) sits on a wall. The start cell itself is never tested.
		LinkedList<Node> path = pathFind.searchPath(new Point(0, 0), new Point(16, 3));
		if (path!=null)
		{
			Iterator<Node> iterator = path.iterator();
			while (iterator.hasNext())
			{
				Node node = iterator.next();
				// Indexed [y][x] to match the map layout, so the route shows up as 4s in the
				// printout.
				MAP[node._pos.y][node._pos.x] = 4;
			}
		}
		else
		{
			System.out.print("找不到有可行路径！");
			return;
		}
		
		for (int i = 0; i < MAP.length; i++)
		{
			for (int j = 0; j < MAP[i].length; j++)
			{
				System.out.print(MAP[i][j] + " ");
			}
			System.out.print("\n");
		}
	}
}
