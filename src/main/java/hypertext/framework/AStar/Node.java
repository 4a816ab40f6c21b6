/*
 * Grid cell for an A* search, holding a position, the cost paid so far, an estimate to the goal
 * and a link to the cell it was reached from. getNeighbors makes fresh cells around it, getCost
 * fills the estimate, and equals and compareTo let the search find cells by position and order
 * them by total cost.
 */
package hypertext.framework.AStar;

import java.util.LinkedList;

public class Node implements Comparable<Object>
{
	public Point		_pos;
	public float		_costFromStart;
	public float		_costToGoal;
	public Node			_parentNode;
	/**
	 * Price of the move into this cell: 1 straight or 1.414 diagonal. The search adds it to the
	 * parent's cost from the start.
	 */
	public float step = 1;
	@SuppressWarnings("unused")
	private Node()
	{

	}
	public Node(Point pos)
	{
		_pos = pos;
		this.step = 1;
	}
	
	public Node(Point pos,boolean isDiagonal)
	{
		_pos = pos;
		if (isDiagonal)
		{
			step = 1.414f;
		}
		else
		{
			this.step = 1;
		}
	}
	
	

	/**
	 * Cost of the cheapest moves when nothing is in the way, diagonal steps first, e.g. (2,3) to
	 * (5,1) gives 2 * 1.414 + 1 = 3.828.
	 */
	public float getCost(Node goal)
	{
		int m = Math.abs(goal._pos.x - this._pos.x);
		int n = Math.abs(goal._pos.y - this._pos.y);
		return Math.max(m, n) + 0.414f * Math.min(m, n);
	}

	public boolean equals(Object object)
	{
		// Compares position only, ignoring costs, so a list lookup finds a cell however it was
		// reached.
		return (this._pos.x == ((Node)object)._pos.x) && (this._pos.y == ((Node)object)._pos.y);
	}

	public int compareTo(Object object)
	{
		float p1 = this._costFromStart + this._costToGoal;
		float p2 = ((Node)object)._costFromStart + ((Node)object)._costToGoal;
		return (p1 < p2) ? -1 : (p1 == p2) ? 0 : 1;
	}
	
	/**
	 * Up to eight neighbors. Negative coordinates are never produced, but upper bounds are left
	 * to the caller.
	 */
	public LinkedList<Node> getNeighbors()
	{
		LinkedList<Node> neighbors = new LinkedList<Node>();
		int x = _pos.x;
		int y = _pos.y;
		if (y > 0)
		{
			neighbors.add(new Node(new Point(x,y-1)));
			neighbors.add(new Node(new Point(x+1,y-1),true));
		}
		neighbors.add(new Node(new Point(x+1,y)));
		neighbors.add(new Node(new Point(x+1,y+1),true));
		neighbors.add(new Node(new Point(x,y+1)));
		if (x > 0)
		{
			neighbors.add(new Node(new Point(x-1,y+1),true));
			neighbors.add(new Node(new Point(x-1,y)));
		}
		if (x > 0 && y > 0)
		{
			neighbors.add(new Node(new Point(x-1,y-1),true));
		}
		return neighbors;
	}

}
