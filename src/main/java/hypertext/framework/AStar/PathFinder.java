/*
 * Finds a route across an int grid where 1 blocks a cell, using A* with a cost-sorted open list
 * and a closed list of expanded cells. searchPath seeds the open list with the start and
 * repeatedly expands the cheapest cell. It queues unseen walkable neighbors with their costs and
 * parent. On reaching the goal it walks the parent links back with makePath. Both lists are
 * emptied on return, so one finder can run several searches over the same map.
 */
package hypertext.framework.AStar;

import java.util.LinkedList;

public class PathFinder
{
	private LevelList<Node>	_openList;			//开放列表，按花费排序
	private LinkedList<Node>	_closedList;		//存放已经处理过的点
	private int[][]			_map;				//保存地图
	private int[]				_limit;

	public PathFinder(int[][] map)
	{
		_map = map;
		_openList = new LevelList<Node>();
		_closedList = new LinkedList<Node>();
	}

	public LinkedList<Node> searchPath(Point startPos, Point goalPos) //寻路入口函数
	{
		LinkedList<Node> path = null; //存放路径

		Node startNode = new Node(startPos);
		Node goalNode = new Node(goalPos);
		startNode._costFromStart = 0;
		startNode._costToGoal = startNode.getCost(goalNode);
		startNode._parentNode = null;
		_openList.add(startNode); //入队列

		while (!_openList.isEmpty())//队列不为空
		{
			// The goal is tested as a cell comes off the list. If the list runs dry first, path
			// stays null.
			Node firstNode = _openList.removeFirst(); //出队列
			if (firstNode.equals(goalNode))
			{
				path = makePath(firstNode); //获得路径
				break;
			}

			_closedList.add(firstNode); //入闭合列表

			LinkedList<Node> neighbors = firstNode.getNeighbors();
			for (int i = 0; i < neighbors.size(); i++) //遍历与当前点相邻的点
			{
				Node neighborNode = neighbors.get(i);

				boolean isOpen = _openList.contains(neighborNode); //是否在开放列表中
				boolean isClosed = _closedList.contains(neighborNode); //是否在闭合列表中

				boolean isHit = isHit(neighborNode._pos.x, neighborNode._pos.y);// 是否为障碍点
				if (!isOpen && !isClosed && !isHit)
				//若该点不在开放列表和闭合列表中并且也不为障碍点
				{
					neighborNode._costFromStart = firstNode._costFromStart + neighborNode.step;
					neighborNode._costToGoal = neighborNode.getCost(goalNode);
					neighborNode._parentNode = firstNode; //设置父节点
					_openList.add(neighborNode); //存放搜索出来的节点
				}
			}
		}
		_openList.clear();
		_closedList.clear();
		return path; //返回路径
	}

	private boolean isHit(int x, int y) //判断是否为障碍
	{
		// The map is indexed [y][x], and row 0's length is taken as the width. Off-map cells count
		// as walls, which covers the neighbors getNeighbors makes past the right and bottom edges.
		if (x < 0 || y < 0 || x >= _map[0].length || y >= _map.length || _map[y][x] == 1)
		{
			return true;
		}
		return false;
	}

	private LinkedList<Node> makePath(Node node) //获得路径
	{
		LinkedList<Node> path = new LinkedList<Node>();
		while (node._parentNode != null)
		{
			path.addFirst(node);
			node = node._parentNode;
		}
		path.addFirst(node);
		return path;
	}

	private class LevelList<E extends Comparable<Object>> extends LinkedList<E>
	//该表根据节点的花费大小对节点进行排序
	{
		private static final long	serialVersionUID	= 1L;

		public boolean add(E node)
		{
			for (int i = 0; i < size(); i++)
			{
				// Inserts before the first element with an equal or higher total, so ties go ahead
				// of older entries. For example, totals 3,5,5,7 plus a new 5 puts it at index 1.
				if (node.compareTo(get(i)) <= 0)
				{
					add(i, node);
					return true;
				}
			}
			addLast(node);
			return true;
		}
	}
}
