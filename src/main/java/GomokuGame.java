/*
 * Runs one game of five-in-a-row on a 15 by 15 grid of shorts, where 0 is an empty cell and a
 * player's stone code fills a cell. placeStone handles every move: it writes the stone into board,
 * copies board into currentBoard, refreshes winLine and the move history, then runs the exact-five
 * test, the forbidden-pattern checks for stone 1 on currentBoard, the general win test and the
 * full-board test, and only then passes the turn. Outcomes are kept in flags read through the
 * getters, while win and game totals go into static counters of GameCanvas. Five saved boards,
 * with date and setting data for each slot, sit in parallel arrays indexed 0 to 4 and are written
 * to or read from one RecordStore record. checkForbiddenPattern must run before the double-three
 * checks, because it sets the static forbiddenFlags they read.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.rms.RecordStore;

public class GomokuGame 
{
     GameCanvas owner;
	/**
	 * Outcome flags set during placeStone through the setters below; no method here resets them to
	 * false except the setters themselves when passed false.
	 */
	private boolean gameOver=false;
	private boolean forbidden=false;
	private boolean playerWon=false;
	private boolean computerWon=false;
	private boolean draw=false;
	private boolean playerFiveInRow=false;
	private boolean computerFiveInRow=false;
	private boolean undoUsed=false;
	private boolean computerFirst=false;
	/**
	 * startGame sets this to false whenever a side is chosen; nothing else in this class reads it.
	 */
	public boolean aiTurnPending=false;
	/**
	 * One entry per save slot, filled by recordMove and saved and loaded with the other slot
	 * arrays.
	 */
	public boolean[] playerFirstFlags=new boolean[5];
	
	//游戏最多下子225步
	private short[][] moveHistory=new short[225][2];	
	/**
	 * Five saved boards, one per slot 0 to 4, returned by getSnapshot and written cell by cell by
	 * saveGame. moveHistory above holds one (row, col) pair per stone, indexed by moveCount, so it
	 * has room for a full board of 225 stones.
	 */
	private short[][] snapshot0=new short[15][15];
	private short[][] snapshot1=new short[15][15];
	private short[][] snapshot2=new short[15][15];
	private short[][] snapshot3=new short[15][15];
	private short[][] snapshot4=new short[15][15];
	/**
	 * Cells of the line found by findWinLine as (first index, second index) pairs; six rows leave
	 * room for an overline, and unused rows hold -1 after clearWinLine.
	 */
	private short[][] winLine=new short[6][2];
	
	/**
	 * Slot arrays that share index 0 to 4 with the snapshots; recordMove fills one index of each,
	 * and saveGame and loadGame move them in a fixed order.
	 */
	private int[] gameModes=new int[5];
	private int[] years=new int[5];
	private int[] months=new int[5];
	private int[] days=new int[5];
	private int[] playerSides=new int[5];
	private int[] moveCounts=new int[5];
	private int[] difficulties=new int[5];
	
	//已经下子步数总数
	public short moveCount;
	//棋盘二维数组，15*15数组
	short[][] board;
	short[][] scratchBoard;
	/**
	 * Copy of board refreshed by loadBoard after each stone. The double-four and double-three
	 * checks put trial stones into this copy, so board itself is not changed by them and the win
	 * and draw tests on board see only real stones.
	 */
	short[][] currentBoard;
	
	//当前下子的玩家
	public Player2 currentPlayer;
	public Player2 computerPlayer;
	public Player2 humanPlayer;
	
	//禁手检查是否三三时的参数
	//默认数组存放四个方向的情况
	public static boolean[] forbiddenFlags={false,false,false,false};
	
	/**
	 * Allocates and zeroes all boards before startGame, because selectSide may already play the
	 * opening stone through placeStone, which needs the boards, winLine and history ready.
	 */
	public GomokuGame(GameCanvas canvas, byte side, boolean selectAI)
	{
		this.owner=canvas;
		this.board=new short[15][15];
		this.currentBoard=new short[15][15];
		this.scratchBoard=new short[15][15];
		clearBoard(this.board);
		clearBoard(this.currentBoard);
		clearBoard(this.scratchBoard);
		clearBoard(this.snapshot0);
		clearBoard(this.snapshot1);
		clearBoard(this.snapshot2);
		clearBoard(this.snapshot3);
		clearBoard(this.snapshot4);
		clearWinLine(this.winLine);
		resetRecords();
		startGame(side, selectAI);
	}

	/**
	 * side(0:不处理， 1:玩家执黑棋， 2:玩家执白棋)
	 */
	public void startGame(byte side,boolean selectAI)
	{
		// side 0 leaves the current players and computerFirst as they are.
		if(side!=0)
		{
			this.computerFirst=selectSide(side,selectAI);//电脑是否先行判断
			this.aiTurnPending=false;
		}
	}
	
	/**
	 * Writes into whichever array is passed, not always board; the forbidden checks use it to
	 * place and remove trial stones in currentBoard.
	 */
	public synchronized void setCell(int row, int col,int index, short[][] board)
	{
		board[row][col] = (short)index;
	}
	
	/**
	 * Returns the live array, not a copy; placeStone both writes and reads through it.
	 */
	public synchronized short[][] getBoard()
	{
		return this.board;
	}
	
	/**
	 * 初始化棋盘，15*15的数组全初始化为0
	 * @param cells
	 */
	public void clearBoard(short[][] cells)
	{
		int i=0;
		int j=0;
		while(i<15)
		{
			j=0;
			while(j<15)
			{
				cells[i][j]=0;
				j++;
			}
			i++;
		}
	}
	
	/**
	 * Mode and date fields start at -1 and the rest at 0 or false; the snapshot boards are not
	 * touched here.
	 */
	public void resetRecords()
	{
		int i=0;
		while(i<5)
		{
			this.gameModes[i] = -1;
			this.years[i] = -1;
			this.months[i] = -1;
			this.days[i] = -1;
		    this.playerFirstFlags[i] = false;
		    this.playerSides[i] = 0;
		    this.moveCounts[i] = 0;
		    this.difficulties[i] = 0;
            i++;
		}
	}
	
	/**
	 * Copies all 225 cells of source into currentBoard; placeStone calls it right after writing a
	 * stone, so both arrays hold the same position before the checks start.
	 */
	public synchronized void loadBoard(short[][] source)
	{
		int i = 0;
		int j = 0;
		while(i<15)
		{
			j=0;
		    while(j<15)
		    {
		    	this.currentBoard[i][j]=source[i][j];
		    	j++;
		    }
		    i++;
		}
		
	}
	/**
	 * Copies the first 15 by 15 cells of source into target element by element, so the two arrays
	 * remain separate objects.
	 */
	public synchronized void copyBoard(short[][] target , short[][] source)
	{
		int i = 0;
		int j = 0;
		while(i<15)
		{
			j=0;
			while(j<15)
			{
				target[i][j]=source[i][j];
				j++;
			}
			i++;
		}
	}
	
	public void recordMove(int mode, int slot, boolean playerFirst, int playerSide, int moves, int difficulty)
	{
		// MONTH counts from 0, so January is stored as 1. The date is taken in the fixed GMT+8
		// zone, not the device zone.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		// slot must be 0 to 4.
		this.gameModes[slot] = mode;
		// Only the calendar date is kept; the time of day is dropped.
		this.years[slot] = calendar.get(Calendar.YEAR);
		this.months[slot] = (1 + calendar.get(Calendar.MONTH));
		this.days[slot] = calendar.get(Calendar.DAY_OF_MONTH);
		this.playerFirstFlags[slot] = playerFirst;
		this.playerSides[slot] = playerSide;
		// moves and difficulty are stored as given, with no range check.
		this.moveCounts[slot] = moves;
		this.difficulties[slot] = difficulty;
	}
	
	/**
	 * Each getter reads one slot index; an index outside 0 to 4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getRecordMode(int slot)
	{
		return this.gameModes[slot];
	}
	
	public int getRecordYear(int slot)
	{
		return this.years[slot];
	}
	
	public int getRecordMonth(int slot)
	{
		return this.months[slot];
	}
	
	public int getRecordDay(int slot)
	{
		return this.days[slot];
	}
	
	public boolean isRecordPlayerFirst(int slot)
	{
	    return this.playerFirstFlags[slot];
	}
			
	public int getRecordDifficulty(int slot)
	{
	    return this.difficulties[slot];
	}
	
	public int getRecordMoveCount(int slot)
	{
	    return this.moveCounts[slot];
	}
	
	public int getRecordPlayerSide(int slot)
	{
	    return this.playerSides[slot];
	}
	
	/**
	 * Returns the stored array itself, so a caller that writes into it changes what saveGame will
	 * write. A slot outside 0 to 4 matches no case and yields null.
	 */
	public short[][] getSnapshot(int slot)
	{
		short[][] snapshot = null;
		switch(slot)
		{
        case 0:
        	snapshot = this.snapshot0;
        	break;
        case 1:
        	snapshot = this.snapshot1;
        	break;
        case 2:
        	snapshot = this.snapshot2;
        	break;
        case 3:
    	    snapshot = this.snapshot3;
    	    break;
        case 4:
    	    snapshot = this.snapshot4;
		}
		return snapshot;
	}
	
	public synchronized short[][] getCurrentBoard() 
	{
		return this.currentBoard;
	}
	
	//返回玩棋棋盘
	public synchronized short[][] getBoardView() 
	{
		return this.currentBoard;
	}
	
	//玩家切换
	public void switchPlayer() 
	{			
		// If currentPlayer is neither stored player, it is left unchanged.
		if (this.currentPlayer == this.humanPlayer) 
		{
			this.currentPlayer = this.computerPlayer;
		}
		else if (this.currentPlayer == this.computerPlayer) 
		{
			this.currentPlayer = this.humanPlayer;
		}
	}
	
	//此方法包罗所有禁手，胜利流程方法
	/**
	 *  参数int row    行、    int col  列
	 */
	public boolean placeStone(int row,int col,boolean checkForbidden) 
	{
			// Returns false for an occupied cell and for every game-ending outcome.
			// GameCanvas.moveCount is advanced only on a true return.
			if(isOccupied(row,col) == false)
			{
				// The stone goes into board; every later check reads board or the copy that the
				// next line makes in currentBoard.
				setCell(row, col, this.currentPlayer.getStone(), getBoard());//下子			
				loadBoard(getBoard());//加载到currentBoard
				// findWinLine runs for every stone, so winLine is cleared and refilled even when
				// the move does not end the game.
				findWinLine(getBoard(), this.currentPlayer.getStone());//查找连成的棋子
				// The move is recorded before any check, so a move that ends the game by a
				// forbidden pattern is still in moveHistory and counted in moveCount.
				addMove(row, col);//添加到历史记录中， 以便回退时使用
				// forbiddenFlags is static and shared by all instances; clearing it here means
				// only threes made by this stone can feed the double-three checks below.
				for(int i=0;i<4;i++)
				{
					//设置4个禁手状态为false
					this.forbiddenFlags[i]=false;
				}
				
				// An exact five wins before the forbidden checks, even where it also forms a
				// double three or double four; an overline is still left to them.
				short[] lines = MoveFinder.countLines((short)row, (short)col, getBoard());
				if((Math.abs(lines[0]) == 5 || Math.abs(lines[1]) == 5 || Math.abs(lines[2]) == 5 || Math.abs(lines[3]) == 5)
						&& isWinningMove((short)row,(short)col,this.currentPlayer, getBoard()))
				{
					setGameOver(true);
					System.out.println("游戏胜负-------------------");
					return false;
				}
				
				//禁手检查
				if(checkForbiddenPattern((short)row, (short)col, this.currentPlayer, checkForbidden, getBoard()) == true)
				{
					System.out.println("正常禁手01");
					setForbidden(true);//进入setForbidden,把错误玩家判为0
					setGameOver(true);
					return false;
				}
				
				//双四垂直
				if(checkDoubleFourVertical((short)row, (short)col, this.currentPlayer, checkForbidden, getCurrentBoard(),false,2) == true)
				{
					setForbidden(true);//进入setForbidden,把错误玩家判为0
					setGameOver(true);//游戏正常一方获胜
					System.out.println("正常禁手02");
					return false;
				}
				
				//双四水平
				if(checkDoubleFourHorizontal( (short)row, (short)col, this.currentPlayer, checkForbidden, getCurrentBoard() ,false,2) == true)
				{
					setForbidden(true);//进入setForbidden,把错误玩家判为0
					setGameOver(true);//游戏正常一方获胜
					System.out.println("正常禁手03");
					return false;
				}		
				//双四垂直对
				if(checkDoubleFourVerticalPair((short)row, (short)col, this.currentPlayer, checkForbidden, getCurrentBoard() ,false,1,-2) == true)
				{
					setForbidden(true);//进入setForbidden,把错误玩家判为0
					setGameOver(true);//游戏正常一方获胜
					System.out.println("正常禁手04");
					return false;
				}
				
				if(checkDoubleFourVerticalPair((short)row, (short)col, this.currentPlayer, checkForbidden, getCurrentBoard() ,false,-1,2) == true)
				{
					setForbidden(true);//进入setForbidden,把错误玩家判为0
					setGameOver(true);//游戏正常一方获胜
					System.out.println("正常禁手05");
					return false;
				}
				//双四水平对
				if(checkDoubleFourHorizontalPair((short)row, (short)col, this.currentPlayer, checkForbidden, getCurrentBoard() ,false,1,-2) == true)
				{
					setForbidden(true);//进入setForbidden,把错误玩家判为0
					setGameOver(true);//游戏正常一方获胜
					System.out.println("正常禁手06");
					return false;
				}
				if(checkDoubleFourHorizontalPair((short)row, (short)col, this.currentPlayer, checkForbidden, getCurrentBoard() ,false,-1,2) == true)
				{
					setForbidden(true);//进入setForbidden,把错误玩家判为0
					setGameOver(true);//游戏正常一方获胜
					System.out.println("正常禁手07");
					return false;
				}
				
				

				//双三	
				//左
				if(checkDoubleThree((short)row, (short)(col-1), this.currentPlayer, checkForbidden, getCurrentBoard() ,0,1) == true)
				{
					setForbidden(true);//进入setForbidden,把错误玩家判为0
					setGameOver(true);//游戏正常一方获胜
					System.out.println("正常禁手08");
					return false;
				}	
				//右
				if(checkDoubleThree((short)row, (short)(col+1), this.currentPlayer, checkForbidden, getCurrentBoard() ,0,1) == true)
				{
					setForbidden(true);//进入setForbidden,把错误玩家判为0
					setGameOver(true);//游戏正常一方获胜
					System.out.println("正常禁手09");
					return false;
				}		
				//右上
				if(checkDoubleThree((short)(row-1), (short)(col+1), this.currentPlayer, checkForbidden, getCurrentBoard() ,0,3) == true)
				{
					setForbidden(true);//进入setForbidden,把错误玩家判为0
					setGameOver(true);//游戏正常一方获胜
					System.out.println("正常禁手10");
					return false;
				}
				else
				{					
					//左下
					if(checkDoubleThree((short)(row+1), (short)(col-1), this.currentPlayer, checkForbidden, getCurrentBoard() ,0,3) == true)
					{
						setForbidden(true);//进入setForbidden,把错误玩家判为0
						setGameOver(true);//游戏正常一方获胜
						System.out.println("正常禁手11");
						return false;
					}
					//右下 
					if(checkDoubleThree((short)(row+1), (short)(col+1), this.currentPlayer, checkForbidden, getCurrentBoard() ,0,2) == true)
					{
						setForbidden(true);//进入setForbidden,把错误玩家判为0
						setGameOver(true);//游戏正常一方获胜
						System.out.println("正常禁手12");
						return false;
					}
					//右上
					if(checkDoubleThree((short)(row-1), (short)(col+1), this.currentPlayer, checkForbidden, getCurrentBoard() ,0,2) == true)
					{
						setForbidden(true);//进入setForbidden,把错误玩家判为0
						setGameOver(true);//游戏正常一方获胜
						System.out.println("正常禁手13");
						return false;
					}
					//下
					if(checkDoubleThree((short)(row+1), (short)(col), this.currentPlayer, checkForbidden, getCurrentBoard() ,1,0) == true)
					{
						setForbidden(true);//进入setForbidden,把错误玩家判为0
						setGameOver(true);//游戏正常一方获胜
						System.out.println("正常禁手15");
						return false;
					}	
					//上
					if(checkDoubleThree((short)(row-1), (short)(col), this.currentPlayer, checkForbidden, getCurrentBoard() ,1,0) == true)
					{
						setForbidden(true);//进入setForbidden,把错误玩家判为0
						setGameOver(true);//游戏正常一方获胜
						System.out.println("正常禁手16");
						return false;
					}	
					//右下
					if(checkDoubleThree((short)(row+1), (short)(col+1), this.currentPlayer, checkForbidden, getCurrentBoard() ,1,2) == true)
					{
						setForbidden(true);//进入setForbidden,把错误玩家判为0
						setGameOver(true);//游戏正常一方获胜
						System.out.println("正常禁手17");
						return false;
					}
					else
					{					
						//左上
						if(checkDoubleThree((short)(row-1), (short)(col-1), this.currentPlayer, checkForbidden, getCurrentBoard() ,1,2) == true)
						{
							setForbidden(true);//进入setForbidden,把错误玩家判为0
							setGameOver(true);//游戏正常一方获胜
							System.out.println("正常禁手18");
							return false;
						}
						//左下
						if(checkDoubleThree((short)(row+1), (short)(col-1), this.currentPlayer, checkForbidden, getCurrentBoard() ,1,3) == true)
						{
							setForbidden(true);//进入setForbidden,把错误玩家判为0
							setGameOver(true);//游戏正常一方获胜
							System.out.println("正常禁手19");
							return false;
						}
						//右上
						if(checkDoubleThree((short)(row-1), (short)(col+1), this.currentPlayer, checkForbidden, getCurrentBoard() ,1,3) == true)
						{
							setForbidden(true);//进入setForbidden,把错误玩家判为0
							setGameOver(true);//游戏正常一方获胜
							System.out.println("正常禁手20");
							return false;
						}
						//上
						if(checkDoubleThree((short)(row-1), (short)(col), this.currentPlayer, checkForbidden, getCurrentBoard() ,2,0) == true)
						{
							setForbidden(true);//进入setForbidden,把错误玩家判为0
							setGameOver(true);//游戏正常一方获胜
							System.out.println("正常禁手21");
							return false;
						}
						//下
						if(checkDoubleThree((short)(row+1), (short)(col), this.currentPlayer, checkForbidden, getCurrentBoard() ,2,0) == true)
						{
							setForbidden(true);//进入setForbidden,把错误玩家判为0
							setGameOver(true);//游戏正常一方获胜
							System.out.println("正常禁手22");
							return false;
						}	
						//右上
						if(checkDoubleThree((short)(row-1), (short)(col+1), this.currentPlayer, checkForbidden, getCurrentBoard() ,2,3) == true)
						{
							setForbidden(true);//进入setForbidden,把错误玩家判为0
							setGameOver(true);//游戏正常一方获胜
							System.out.println("正常禁手23");
							return false;
						}
						else
						{
							//左下
							if(checkDoubleThree((short)(row+1), (short)(col-1), this.currentPlayer, checkForbidden, getCurrentBoard() ,2,3) == true)
							{
								setForbidden(true);//进入setForbidden,把错误玩家判为0
								setGameOver(true);//游戏正常一方获胜
								System.out.println("正常禁手24");
								return false;
							}
							//右
							if(checkDoubleThree((short)(row), (short)(col+1), this.currentPlayer, checkForbidden, getCurrentBoard() ,2,1) == true)
							{
								setForbidden(true);//进入setForbidden,把错误玩家判为0
								setGameOver(true);//游戏正常一方获胜
								System.out.println("正常禁手25");
								return false;
							}
							//左
							if(checkDoubleThree((short)(row), (short)(col-1), this.currentPlayer, checkForbidden, getCurrentBoard() ,2,1) == true)
							{
								setForbidden(true);//进入setForbidden,把错误玩家判为0
								setGameOver(true);//游戏正常一方获胜
								System.out.println("正常禁手26");
								return false;
							}
							//下
							if(checkDoubleThree((short)(row+1), (short)(col), this.currentPlayer, checkForbidden, getCurrentBoard() ,3,0) == true)
							{
								setForbidden(true);//进入setForbidden,把错误玩家判为0
								setGameOver(true);//游戏正常一方获胜
								System.out.println("正常禁手27");
								return false;
							}	
							//上
							if(checkDoubleThree((short)(row-1), (short)(col), this.currentPlayer, checkForbidden, getCurrentBoard() ,3,0) == true)
							{
								setForbidden(true);//进入setForbidden,把错误玩家判为0
								setGameOver(true);//游戏正常一方获胜
								System.out.println("正常禁手28");
								return false;
							}
							//右
							if(checkDoubleThree((short)(row), (short)(col+1), this.currentPlayer, checkForbidden, getCurrentBoard() ,3,1) == true)
							{
								setForbidden(true);//进入setForbidden,把错误玩家判为0
								setGameOver(true);//游戏正常一方获胜
								System.out.println("正常禁手29");
								return false;
							}
							else
							{
							   //左
							   if(checkDoubleThree((short)(row+0), (short)(col-1), this.currentPlayer, checkForbidden, getCurrentBoard() ,3,1) == true)
							   {
								   setForbidden(true);//进入setForbidden,把错误玩家判为0
								   setGameOver(true);//游戏正常一方获胜
								   System.out.println("正常禁手30");
								   return false;
							   }
							   //右下
	  						   if(checkDoubleThree((short)(row+1), (short)(col+1), this.currentPlayer, checkForbidden, getCurrentBoard() ,3,2) == true)
							   {
								   setForbidden(true);//进入setForbidden,把错误玩家判为0
								   setGameOver(true);//游戏正常一方获胜
								   System.out.println("正常禁手31");
								   return false;
							   }
							   //左上
							   if(checkDoubleThree((short)(row-1), (short)(col-1), this.currentPlayer, checkForbidden, getCurrentBoard() ,3,2) == true)
							   {
								   setForbidden(true);//进入setForbidden,把错误玩家判为0
								   setGameOver(true);//游戏正常一方获胜
								   System.out.println("正常禁手32");
								   return false;
							   }
			                   // The win test runs only after every check above has passed, so a
			                   // black overline that trips a check is scored as forbidden; an exact
			                   // five has already won above.
			                   if(isWinningMove((short)row,(short)col,this.currentPlayer, getBoard()))
			                   {
	
				                   setGameOver(true);
				                   System.out.println("游戏胜负-------------------");
				           		   return  false;
			                   }
			                   // The draw test comes after the win test, so a stone that fills the
			                   // last cell and also makes five is scored as a win.
			                   if(isBoardFull(getBoard()) == true) 
			                   {
				                   System.out.println("是否平局-------------------");
				                   setDraw(true);
				                   setGameOver(true);
				                   return false;
			                   }
			                   else
			                   {
				                   // The turn passes only when the move neither wins, draws nor
				                   // trips a forbidden check.
				                   switchPlayer();//轮换玩家
			                   }
						   }	
						}
					}
				}
								
		     }
			else
			{
				return false;
			}
			
		// Only moves returning true are counted here; moves ending by a forbidden pattern,
		// a win or a draw are not.
		GameCanvas.moveCount++;
		return true;
		
	}
	//判断是否被占位
	public boolean isOccupied(int row, int col)
	{
		// Scans every cell for the one matching (row, col); coordinates outside 0 to 14 never
		// match, so they return false here instead of throwing.
		int i = 0;
		int j = 0;
		while(i<15) 
        {
			j=0;
			while(j<15) 
			{
	            if(i==row && j==col && getBoard()[i][j]!=0)
	            {
		            return true;
	            }
	            j++;
			}
			i++;
	     }
	     return false;
	 }
	//判断棋盘是否下满
	public static boolean isBoardFull(short[][] board) 
	{
		// Returns false at the first empty cell found in row-major order; only a board with no 0
		// left returns true.
		int i = 0;
		int j = 0;
		while(i<15) 
        {
	       j=0;
		   while(j<15)
		   {
	            if(board[i][j] == 0)
	            {
	            	return false;
	            }
	            j++;
		   }
		   i++;
	     }
	     return true;
	}
	/*
	禁手检查参数分别说明：
	 *x: 最后一颗子的x坐标
	 *y: 最后一颗子的y坐标
	 *player: 当前下子的玩家，棋子为1时是黑棋
	 *checkForbidden: 是否检查禁手
	*/
	public boolean checkForbiddenPattern(short x,short y, Player2 player, boolean checkForbidden, short[][] cells)
	{
		// Checks run only when checkForbidden is true and the mover holds stone 1; in every other
		// case the result is false.
		if(checkForbidden==false)
		{
		  return false;
		}
		// Counters over the four countLines entries: an absolute value above 5 counts as an
		// overline, 4 and -4 are counted separately, and 3 counts toward openThrees. Other values,
		// including -3 and -5, add to none of them.
		short openThrees = 0;
		short openFours = 0;
		short blockedFours = 0;
		short overlines = 0;
		
		short[] allDirections = new short[4];
		
		if (player.getStone() == 1)
		{
			// countLines is called once, with the real stone in place, on the array passed in;
			// placeStone passes board.
			allDirections = MoveFinder.countLines(x, y, cells);
			for (short i = 0; i < 4; i++) 
			{
			   if (player.getStone() == 1) 
			   {
				    if (Math.abs(allDirections[i]) > 5) 
				    {
					   overlines++;
				    }
				    else if (allDirections[i] == 4) 
				    {
					   openFours++;
				    }
				    else if (allDirections[i] == -4) 
				    {
					   blockedFours++;
				    } 
				    else if (allDirections[i] == 3) 
				    {
					   openThrees++;
				    }
			   }	
			 }
				// forbiddenFlags[n] is set when countLines entry n equals 3, so flag indices and
				// line indices follow the same order. Flags that are already true are not cleared
				// here; placeStone clears them first.
				if (allDirections[1] == 3)//横
				{
					this.forbiddenFlags[1]=true;//横有三
				}
		
				if (allDirections[0] == 3)//竖
				{
					this.forbiddenFlags[0]=true;//竖有三
				}
				if (allDirections[3] == 3)//左斜
				{
					this.forbiddenFlags[3]=true;//左斜有三
				}
				if (allDirections[2] == 3)//右斜
				{
					this.forbiddenFlags[2]=true;//右斜有三
				}
		     //长连是否禁手 是
		    if(overlines>=1)
		    {
			   // The tests run in order and the first match decides: any overline, then two or
			   // more fours of either sign, then two or more threes. Example: entries {3, 3, 0, 1}
			   // give openThrees = 2 and return true; {4, -4, 0, 0} give two fours and return
			   // true; {4, 3, 0, 0} give one four and one three and fall through to false.
			   System.out.println("----长连禁手----");
			   return true;
		    }
		    
			 //双四是否在禁手：是
		    if(blockedFours + openFours >= 2)
		    {
			   System.out.println("----双四禁手----");
			   return true;
		    }
			 //双三是否禁手：是
		    else if(openThrees >= 2)
		    {	
			   System.out.println("----双三禁手----");
			   return true;
		    }
			 //四三三是否禁手：是
		    else if(blockedFours >= 1 || openFours >= 1)
		    {
	    	   if(openThrees >= 2)
	    	   {
	    		   System.out.println("----四三三禁手----");
	    		   return true;
	    	   }
		    }
			//四四三是否禁手：是
		    else if(blockedFours + openFours >= 2 && openThrees >= 1)
		    {
			   System.out.println("----四四三禁手----");
			   return true;
		    }
		
		    return false;
		}
		else 
		{
			System.out.println("白棋不禁手");
			return false;
      	}  
		
	 }
	
	    //检查是否双四 垂直对(包含双四垂直 对)
	    public boolean checkDoubleFourVerticalPair(short i,short j,Player2 player,boolean checkForbidden, short[][] cells ,boolean exempt ,int firstOffset,int secondOffset)
	    {
			// Only stone 1 is checked. Trial stones go into the same column at rows i +
			// firstOffset and i + secondOffset; placeStone calls this with (1, -2) and then with
			// (-1, 2).
			if((checkForbidden==false) || player.getStone() != 1)
			{
		 	  return false;
			}
			// Bounds of 2 to 12 keep every offset of size up to 2 inside the 0 to 14 board; a move
			// nearer the edge skips this check.
			if(i <2 || i>12 || j <2 || j>12 )
			{
				return false;
			}
			// If either trial cell is taken, nothing is placed and the result is false.
			if((cells[i+ firstOffset][j] != 0) || (cells[i+ secondOffset][j] != 0) )
			{
				return false;
		   }
			
			//第一组，放两个子
			setCell((i+ firstOffset), j, 1, cells);
			setCell((i+ secondOffset), j, 1, cells);
			short[] allDirections = new short[4];
			// Each pass calls countLines with the same (i, j) and the trial stones in place, so
			// allDirections ends up holding that one result; the stone test inside always passes
			// here, because it already passed on entry.
			for (short i2 = 0; i2 <15; i2++) 
				   for (short j2 = 0; j2 < 15; j2++) {
						  if(player.getStone() != 1)
						  {
							  return false;//只有黑棋做这个判断
						  }
				 allDirections = MoveFinder.countLines(i, j,cells);
			}
			
			// exempt is false in every call from placeStone, so the threshold alone decides.
			// Example with firstOffset = 1 and secondOffset = -2: the trial stones go to rows i+1
			// and i-2.
			if(player.getStone() == 1 && Math.abs(allDirections[0]) >= 8)//只要连子数够，且没有豁免，就判为禁手
			{
				if(exempt==false)
				{
				   System.out.println("双四长联禁手");
				   return true;
				}
			}
			
			//还原第一组的两个子
			setCell((i+ firstOffset), j, 0, cells);
			// The trial stones are taken back only on this path; on a true return they stay in
			// cells, which placeStone passes as currentBoard.
			setCell((i+ secondOffset), j, 0, cells);
			
			return false;
	   }
	    
	 //检查是否双四 垂直
	    public boolean checkDoubleFourVertical(short i,short j,Player2 player,boolean checkForbidden, short[][] cells ,boolean exempt ,int offset)
	    {
			// Same scheme as the paired check, except the two trial stones sit symmetrically at
			// rows i + offset and i - offset, and entry 0 is tested against 7 without Math.abs, so
			// a negative entry never meets the threshold.
			if((checkForbidden==false) || player.getStone() != 1)
			{
		 	  return false;
			}
			if(i <2 || i>12 || j <2 || j>12 )
			{
				return false;
			}
			// With offset = 2, the trial cells are the ones two rows above and two rows below the
			// move.
			if((cells[i+ offset][j] != 0) || (cells[i - offset][j] != 0) )
			{
				return false;
		   }
			
			//第一组，放两个子
			setCell((i+ offset), j, 1, cells);
			setCell((i- offset), j, 1, cells);
			short[] allDirections = new short[4];
			for (short i2 = 0; i2 <15; i2++) 
				   for (short j2 = 0; j2 < 15; j2++) {
						  if(player.getStone() != 1)
						  {
							  return false;//只有黑棋做这个判断
						  }
				 allDirections = MoveFinder.countLines(i, j,cells);
			}
			
			if(player.getStone() == 1 && allDirections[0] >= 7)//只要连子数够，且没有豁免，就判为禁手
			{
				if(exempt==false)
				{
				   System.out.println("双四D长联禁手");
				   return true;
				}
			}
			
			//还原第一组的两个子
			setCell((i+ offset), j, 0, cells);
			setCell((i- offset), j, 0, cells);
			
			return false;
	   }
	    
	    //水平双四
	    public boolean checkDoubleFourHorizontal(short i,short j,Player2 player,boolean checkForbidden, short[][] cells ,boolean exempt ,int offset)
	    {
			// Horizontal form of checkDoubleFourVertical: the trial stones share row i at columns
			// j + offset and j - offset, and entry 1 of countLines is tested against 7.
			if((checkForbidden==false) || player.getStone() != 1)
			{
		 	  return false;
			}
			if(i <2 || i>12 || j <2 || j>12 )
			{
				return false;
			}
			// With offset = 2, the trial cells are the ones two columns to each side of the move.
			if((cells[i][j + offset] != 0) || (cells[i][j - offset] != 0) )
			{
				return false;
		   }
			
			//第一组，放两个子
			setCell(i, (j + offset), 1, cells);
			setCell(i, (j - offset), 1, cells);
			short[] allDirections = new short[4];
			for (short i2 = 0; i2 <15; i2++) 
				   for (short j2 = 0; j2 < 15; j2++) {
						  if(player.getStone() != 1)
						  {
							  return false;//只有黑棋做这个判断
						  }
				 allDirections = MoveFinder.countLines(i, j,cells);
			}
			
			if(player.getStone() == 1 && allDirections[1] >= 7)//只要连子数够，且没有豁免，就判为禁手
			{
				if(exempt==false)
				{
				   System.out.println("双四长联禁手");
				   return true;
				}
			}
			
			//还原第一组的两个子
			setCell(i, (j + offset), 0, cells);
			setCell(i, (j - offset), 0, cells);
			
			return false;
		}
	    
	    //检查是否双四 平对
	    public boolean checkDoubleFourHorizontalPair(short i,short j,Player2 player,boolean checkForbidden, short[][] cells ,boolean exempt ,int firstOffset,int secondOffset)
	    {
			// Horizontal form of the paired check: the trial stones share row i at columns j +
			// firstOffset and j + secondOffset, and the absolute value of entry 1 must reach 8.
			if((checkForbidden==false) || player.getStone() != 1)
			{
		 	  return false;
			}
			if(i <2 || i>12 || j <2 || j>12 )
			{
				return false;
			}
			// The trial cells are at column offsets firstOffset and secondOffset, for example +1
			// and -2.
			if((cells[i][j + firstOffset] != 0) || (cells[i][j + secondOffset] != 0) )
			{
				return false;
		   }
			
			//第一组，放两个子
			setCell(i, (j + firstOffset), 1, cells);
			setCell(i, (j + secondOffset), 1, cells);
			short[] allDirections = new short[4];
			for (short i2 = 0; i2 <15; i2++) 
				   for (short j2 = 0; j2 < 15; j2++) {
						  if(player.getStone() != 1)
						  {
							  return false;//只有黑棋做这个判断
						  }
				 allDirections = MoveFinder.countLines(i, j,cells);
			}
			
			if(player.getStone() == 1 && Math.abs(allDirections[1]) >= 8)//只要连子数够，且没有豁免，就判为禁手
			{
				if(exempt==false)
				{
				   System.out.println("双四长联禁手");
				   return true;
				}
			}
			
			//还原第一组的两个子
			setCell(i, (j + firstOffset), 0, cells);
			setCell(i, (j + secondOffset), 0, cells);
			
			return false;
		}
	
	
		//flagIndex: forbiddenFlags中的方向下标
		//lineIndex: 连子数组中的方向下标
		public boolean checkDoubleThree(short i,short j,Player2 player,boolean checkForbidden, short[][] cells ,int flagIndex,int lineIndex)
		{					
			// Tests a cell next to the move. flagIndex picks the flag for a direction where the move
			// already made a three, and lineIndex picks which countLines entry to test once a trial
			// stone sits in the neighbour cell.
			if((checkForbidden==false) || player.getStone() != 1)
			{
		 	  return false;
			}
			// (i, j) here is the neighbour cell, not the move; the range 1 to 13 rejects
			// neighbours on the border.
			if(i <1 || i>13 || j <1 || j>13 )
			{
				return false;
			}
			if(cells[i][j] != 0)
			{
				return false;
		   }
			//放一个子
			setCell(i, j, 1, cells);
			short[] allDirections = new short[4];
			short doubleThreeCount = 0;
			for (short i2 = 0; i2 <15; i2++) 
				   for (short j2 = 0; j2 < 15; j2++) {
						  if(player.getStone() != 1)
						  {
							  return false;//只有黑棋做这个判断
						  }
				 allDirections = MoveFinder.countLines(i, j,cells);
			}
			
			// This counts only when the trial stone makes a 4 in direction lineIndex and
			// checkForbiddenPattern already saw a three in direction flagIndex.
			if(player.getStone() == 1 && allDirections[lineIndex] == 4 && this.forbiddenFlags[flagIndex]==true)
			{
				doubleThreeCount++;
			}
			// Whenever doubleThreeCount is 1, the flag at flagIndex is already true, so the test
			// below always passes in that case and the method returns true.
			if(doubleThreeCount >= 1)
			{
				if((this.forbiddenFlags[0]==true) || (this.forbiddenFlags[1]==true) || (this.forbiddenFlags[2]==true) || (this.forbiddenFlags[3]==true))
				{
				   // On a true result all four flags are cleared and the trial stone stays in
				   // cells.
				   for(int i2=0; i2<4; i2++)
				   {
					   this.forbiddenFlags[i2]=false;
				   }
				   return true;
				}
			}
			
			// Reached only on a false result, so a trial stone stays in cells only when the
			// pattern is found.
			setCell(i, j, 0, cells);//还原该子	
			
			return false;
		}
	
		//胜负判断的参数分别说明：
		/*
		 *x: 最后一颗子的x坐标
		 *y: 最后一颗子的y坐标
		 *player: 当前下子的玩家
		 */
		
	
    public boolean isWinningMove(short x,short y,Player2 player, short[][] cells) 
	{
		// Counts the stone at (x, y) plus matching stones on each side, stopping at the board edge
		// or the first other cell. The first pass runs along the first index: with stones at (3,
		// 4) to (7, 4) and the move at (5, 4), the upward loop adds 2 and the downward loop adds
		// 2, giving 5. Any count of 5 or more, an overline included, ends the game here.
		int i = 1;
	    for (int i2 = x - 1; i2 >= 0 && cells[i2][y] == player.getStone(); i2--)
	      i++; 
	    for (int i2 = x + 1; i2 < 15 && cells[i2][y] == player.getStone(); i2++)
	      i++; 
	    //横
	    if(i >= 5)
	    {
	    	// Stone 1 sets playerFiveInRow and any other stone sets computerFiveInRow, whichever
	    	// player holds it.
	    	if(player.getStone()==1)
	    	{
	    		this.playerFiveInRow=true;
	    	}
	    	else
	    	{
	    		this.computerFiveInRow=true;
	    	}
	    	
	    	// A player that is neither stored player still returns true but sets no winner.
	    	if(player==this.humanPlayer)
	    	{
	    		setPlayerWon(true);
	    		System.out.println("玩家获胜");
	    	}
	    	else if(player==this.computerPlayer)
	    	{
	    		System.out.println("电脑获胜");
	    		setComputerWon(true);
	    	}
	    	return true;
	    } 
	    
	    //竖
	    short j = 1;
	    // Second pass, along the second index with x fixed.
	    for (int i2 = y - 1; i2 >= 0 && cells[x][i2] == player.getStone(); i2--)
		      j++; 
	    for (int i2 = y + 1; i2 < 15 && cells[x][i2] == player.getStone(); i2++)
	      j++; 
	    
	    if(j >= 5)
	    {
	    	if(player.getStone()==1)
	    	{
	    		this.playerFiveInRow=true;
	    	}
	    	else
	    	{
	    		this.computerFiveInRow=true;
	    	}
	    	if(player==this.humanPlayer)
	    	{
	    		System.out.println("玩家获胜");
	    		setPlayerWon(true);
	    	}
	    	else if(player==this.computerPlayer)
	    	{
	    		System.out.println("电脑获胜");
	    		setComputerWon(true);
	    	}
	    	return true;
	    } 
	    
	    //右斜
	    short k = 1;
	    // Diagonal on which both indices move in the same direction.
	    for (int i2 = x - 1, j1 = y - 1; (i2 >= 0 && j1 >= 0) && 
	      cells[i2][j1] == player.getStone(); i2--, j1--)
	      k++; 
	    for (int i2 = x + 1, j1 = y + 1; (i2 < 15 && j1 < 15) && 
	      cells[i2][j1] == player.getStone(); i2++, j1++)
	      k++; 
	    
	    if(k >= 5)
	    {
	    	if(player.getStone()==1)
	    	{
	    		this.playerFiveInRow=true;
	    	}
	    	else
	    	{
	    		this.computerFiveInRow=true;
	    	}
	    	if(player==this.humanPlayer)
	    	{
	    		System.out.println("玩家获胜");
	    		setPlayerWon(true);
	    	}
	    	else if(player==this.computerPlayer)
	    	{
	    		System.out.println("电脑获胜");
	    		setComputerWon(true);
	    	}
	    	return true;
	    } 
	    //左斜
	    short m = 1;
	    // Diagonal on which the indices move in opposite directions; this is the last line tested,
	    // so false means no line of 5 or more runs through (x, y).
	    for (int i2 = x + 1, j1 = y - 1; (i2 < 15 && j1 >= 0) && 
	      cells[i2][j1] == player.getStone(); i2++, j1--)
	      m++; 
	    for (int i2 = x - 1, j1 = y + 1; (i2 >= 0 && j1 < 15) && 
	      cells[i2][j1] == player.getStone(); i2--, j1++)
	      m++; 
	    if(m >= 5)
	    {
	    	if(player.getStone()==1)
	    	{
	    		this.playerFiveInRow=true;
	    	}
	    	else
	    	{
	    		this.computerFiveInRow=true;
	    	}
	    	if(player==this.humanPlayer)
	    	{
	    		System.out.println("玩家获胜");
	    		setPlayerWon(true);
	    	}
	    	else if(player==this.computerPlayer)
	    	{
	    		System.out.println("电脑获胜");
	    		setComputerWon(true);
	    	}
	    	return true;
	    } 
	    return false;
	}
    
    //getters and setters
    public boolean isUndoUsed() 
	{
		return this.undoUsed;
	}

	public void setUndoUsed(boolean used)
	{
		this.undoUsed = used;
	}
	
	/**
	 * True after selectSide when the computer held stone 1 and played the centre stone; undoMove
	 * reads it.
	 */
	public boolean isComputerFirst()
	{
		return this.computerFirst;
	}
	
	public boolean isGameOver()
	{
		return this.gameOver;
	}
	
	public boolean isForbidden()
	{
		return this.forbidden;
	}
	
	public boolean isDraw()
	{
		return this.draw;
	}
	
	public boolean isPlayerWinner()
	{
		return this.playerWon;
	}

	public boolean isPlayerFiveInRow()
	{
		return this.playerFiveInRow;
	}
	
	public boolean isComputerFiveInRow()
	{
		return this.computerFiveInRow;
	}
	
    public void setPlayerWon(boolean won)
	{
		// The shared win counter stops at 99: 98 becomes 99 and 99 stays 99. Passing false leaves
		// the counter alone and only clears the flag.
		if (won)
		  {
				  GameCanvas.playerWins = GameCanvas.playerWins >= 99 ? 99 : 1 + GameCanvas.playerWins;
		}					
		System.out.println("玩家胜");
		this.playerWon = won;
	}
	
	public void setComputerWon(boolean won)
	{
		if (won)
		{
			// The computer's counter in GameCanvas has the same cap of 99.
			GameCanvas.computerWins = GameCanvas.computerWins >= 99 ? 99 : 1 + GameCanvas.computerWins;
		}
		System.out.println("电脑胜");
		this.computerWon = won;
	}
    
	public void setPlayerFiveInRow(boolean fiveInRow)
	{
		this.playerFiveInRow = fiveInRow;
	}
	
	public void setComputerFiveInRow(boolean fiveInRow)
	{
		this.computerFiveInRow = fiveInRow;
	}
	
	public void setGameOver(boolean over)
	{
		// Each call with true adds one finished game, capped at 300; placeStone calls it exactly
		// once on each path that ends the game.
		if (over)
	    {
			GameCanvas.gamesPlayed = GameCanvas.gamesPlayed >= 300 ? 300 : 1 + GameCanvas.gamesPlayed;
			System.out.println("---游戏结束---");
	    }
		this.gameOver = over;
	}
	public void setForbidden(boolean forbidden)
	{	
        // The loser is whoever is currentPlayer; placeStone calls this before any switchPlayer, so
        // that is the player who just moved.
        if(forbidden==true)
        {
        	if(this.currentPlayer==humanPlayer)//当前下子的玩家下了禁手，判为负
        	{
        		setComputerWon(true);
        		setComputerFiveInRow(true);
        		System.out.println("玩家被禁手，玩家负");
        	}
        	else if(this.currentPlayer==computerPlayer)
        	{
        		setPlayerWon(true);//进入setPlayerWon把玩家判为1
			    setComputerFiveInRow(true);
        		System.out.println("电脑被禁手，玩家胜");
        	}
        }
		this.forbidden = forbidden;
	}
	
	public void setDraw(boolean draw)
	{
		this.draw = draw;
	}

    public void initPlayers(boolean isHumanYellow)
    {

	    // Sets up the players without playing any stone; with false the computer is current, but
	    // no opening move is made, unlike in selectSide.
	    if(isHumanYellow==true)
	    {
		    this.humanPlayer = new Player2(1, 1);//缺省黑棋
	        this.computerPlayer = new Player2(2, 2);//缺省白棋
	        this.currentPlayer = this.humanPlayer;
	    }
	    else
	    {
	    	this.humanPlayer = new Player2(1, 2);
	        this.computerPlayer = new Player2(2, 1);
	        this.currentPlayer = this.computerPlayer;
	    }
	    
	} 
    
    //选择棋子，1：玩家执黑棋  2：玩家执白棋，电脑先在天元落子
    public boolean selectSide(byte side, boolean isHumanFirst)  
    {
    	// Any side other than 1 or 2 leaves the player fields as they were.
    	switch (side)
        {
          case 1:
        	this.humanPlayer = new Player2(1, 1);
       		this.computerPlayer = new Player2(2, 2);
       	    break;
          case 2:
        	this.humanPlayer = new Player2(1, 2);
            this.computerPlayer = new Player2(2, 1);
        }
    	// Whoever holds stone 1 moves first. If that is the human, no stone is played and false is
    	// returned.
    	if (this.humanPlayer.getStone() == 1)
    	{
    		this.currentPlayer = this.humanPlayer;
    		System.out.println("玩家选黑棋------------");
    		return false;
    	}
        this.currentPlayer = this.computerPlayer;
        // The computer's opening stone goes through placeStone at the centre (7, 7), which records
        // it, counts it in GameCanvas.moveCount and switches the turn to the human. isHumanFirst
        // is passed on as checkForbidden.
        placeStone(7, 7,isHumanFirst);
        System.out.println("玩家选白棋------------");
        return true;
    }
    
    public void addMove(int j, int k)
    {
    	// moveCount is the next free row, so it must stay below 225; each stone on the board uses
    	// one row.
    	this.moveHistory[moveCount][0] = (short)j;
    	this.moveHistory[moveCount][1] = (short)k;
        this.moveCount+=1;
    }
    
    public void clearHistory()
	{
		// Resets moveCount and zeroes both entries of all 225 rows; j is set back to 0 after every
		// row, so j+1 always points at the second entry.
		this.moveCount=0;
		int i = 0;
		int j = 0;
        for(i=0;i<15*15;i++,j= 0)
            this.moveHistory[i][j] = this.moveHistory[i][j+1] = 0;
		  
	}
    
	/**
	 * 悔棋，撤回最后两步
	 */
	public void undoMove(short[][] cells)
	{
		// i is 1 when the computer opened and 0 otherwise; the undo runs only while moveCount is
		// above it.
		int i = this.isComputerFirst() == true ? 1 : 0;
		if (this.moveCount > i)
		{
			// Clears the last two recorded stones from cells only; board or currentBoard change
			// only if one of them is the array passed in. Example: moveCount 6 clears history rows
			// 5 and 4 and leaves moveCount at 4.
			cells[this.moveHistory[(this.moveCount - 1)][0]][this.moveHistory[(this.moveCount - 1)][1]] = 0;
			cells[this.moveHistory[(this.moveCount - 2)][0]][this.moveHistory[(this.moveCount - 2)][1]] = 0;
			this.moveCount -= 2;
			// GameCanvas.moveCount drops by the same two, so both counters stay in step.
			GameCanvas.moveCount -= 2;
			GameCanvas.achieved[4] = true;
			// countdownSeconds is set to 30 in game mode 1 and to 0 otherwise.
			if (GameCanvas.gameMode == 1)
			{
				GameCanvas.countdownSeconds = 30;
			}
			else
			{
				GameCanvas.countdownSeconds = 0;
			}
			return;
		}
		System.out.println("----无法悔棋----");
		// When nothing can be undone, undoUsed flips to its opposite value.
		if (isUndoUsed() == false)
			setUndoUsed(true);
		else 
		{
		    setUndoUsed(false);
		}
	}
	
	/**
	 * 保存记录到RecordStore
	 */
	public void saveGame()
	{
		try
		{
			// The store is opened with create set to true, so the first save creates it. The
			// layout is fixed, and loadGame must read it in the same order: for each of the 225
			// cells in row-major order, five shorts, one per snapshot; then for each slot four
			// ints, a boolean and three ints. That is 2250 bytes of boards plus 29 bytes per slot,
			// 2395 bytes in all.
			RecordStore store = RecordStore.openRecordStore("ArchiveData0", true);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			int j=0;
			int i=0;
			while(i<15)
			{
			  j=0;
			  while(j<15)
			  {
				 out.writeShort(this.snapshot0[i][j]);
				 out.writeShort(this.snapshot1[i][j]);
				 out.writeShort(this.snapshot2[i][j]);
				 out.writeShort(this.snapshot3[i][j]);
				 out.writeShort(this.snapshot4[i][j]);
				 j++;
			  }
			  i++;
			}
			int k = 0;
			while(k<5)
			{
			  out.writeInt(this.gameModes[k]);
			  out.writeInt(this.years[k]);
			  out.writeInt(this.months[k]);
			  out.writeInt(this.days[k]);
			  out.writeBoolean(this.playerFirstFlags[k]);
			  out.writeInt(this.playerSides[k]);
			  // difficulties is written before moveCounts, and loadGame reads them in that order.
			  out.writeInt(this.difficulties[k]);
			  out.writeInt(this.moveCounts[k]);
			  k++;
			}
			// Record ID 1 is overwritten when the store already holds a record; otherwise the
			// bytes are added as a new record.
			if (store.getNumRecords() > 0)
		    {
		       store.setRecord(1, bytes.toByteArray(), 0, bytes.toByteArray().length);
			}
			else
			{
			    store.addRecord(bytes.toByteArray(), 0, bytes.toByteArray().length);
			}
			out.close();
			store.closeRecordStore();
			System.out.println("保存成功");
			return;
		}
		catch (Exception e)
		{
			System.out.println("保存失败");
		}
	}
	
	/**
	 * 从RecordStore读取记录
	 */
	public void loadGame()
	{
		try
		{
			// An empty store or an empty record returns early and leaves all snapshot and slot
			// fields as they were.
			RecordStore store = RecordStore.openRecordStore("ArchiveData0", true);

			if (store.getNumRecords() <= 0)
			 {
				store.closeRecordStore();
				return;
			 }

			// Only record ID 1 is read, the same ID that saveGame overwrites.
			byte[] record = store.getRecord(1);

			if (record.length == 0)
			{
				store.closeRecordStore();
				return;
			}
			
			ByteArrayInputStream bytes = new ByteArrayInputStream(record);
			DataInputStream in = new DataInputStream(bytes);
			int j=0;
			int i=0;
			// Reads in exactly the order saveGame writes. If the data ends early, the exception is
			// caught, and fields already read keep their new values.
			while(i<15)
			{
			  j=0;
			  while(j<15)
			  {
			    this.snapshot0[i][j] = in.readShort();
			    this.snapshot1[i][j] = in.readShort();
			    this.snapshot2[i][j] = in.readShort();
			    this.snapshot3[i][j] = in.readShort();
			    this.snapshot4[i][j] = in.readShort();
			    j++;
			  }
			  i++;
			}
			int k = 0;
			while(k<5)
			{
				this.gameModes[k] = in.readInt();
				this.years[k] = in.readInt();
				this.months[k] = in.readInt();
				this.days[k] = in.readInt();
				this.playerFirstFlags[k] = in.readBoolean();
				this.playerSides[k] = in.readInt();
				this.difficulties[k] = in.readInt();
				this.moveCounts[k] = in.readInt();
				k++;
			}
			in.close();
			bytes = null;
			record = null;
			store.closeRecordStore();
			return;
		}
		catch (Exception e)
		{
			System.out.println("读出错-----------------");
		}
	}
	
	/**
	 * 从资源文件加载二维数组
	 */
	public short[][] loadBoardFromResource(String path)
	{
		short[][] arrayOfShort = null;
		// The resource starts with two shorts giving the sizes of the first and second index,
		// followed by one byte per cell.
		InputStream stream = getClass().getResourceAsStream(path);
		DataInputStream in = new DataInputStream(stream);
		try
		{
			short i = in.readShort();
			short j = in.readShort();
			arrayOfShort = new short[i][j];
			int k = 0;
			int m = 0;
			// The outer loop runs over the second index and the inner loop over the first, so
			// consecutive bytes fill the array down the first index. Example: sizes 2 and 3 read
			// bytes into [0][0], [1][0], [0][1], [1][1], [0][2], [1][2].
			while(m<j)
			{
				k = 0;
				while(k<i)
				{
			    byte b = in.readByte();
			    // A non-negative byte is stored as it is; a negative byte b becomes (byte)(127 -
			    // b), so b = -1 gives 128, which the byte cast turns into -128.
			    if (b < 0)
			    {
			        arrayOfShort[k][m] = (short)(byte)(127 - b);
			    }
			    else
			    {
				    arrayOfShort[k][m] = (short)b;
			    }
			    k = k + 1;
				}
			    m = m + 1;
			}
			stream.close();
			in.close();
		}
		catch (Exception e)
		{
			// On a read error the stack trace is printed and the array is returned as far as it
			// was filled, or null if the header could not be read.
			e.printStackTrace();
		}
		return arrayOfShort;
	}
	
	/*
	方法findWinLine功能：从棋盘上找出指定一方连成的五子或六子，记录到winLine中，以便于后面的动画使用
	*/
	public void findWinLine(short[][] cells, int stone)
	{
	   // Scans the cells of the given stone in row-major order and stops at the first one that
	   // starts a line, so the line found comes first in that order and need not pass through the
	   // last move. At each start cell it tries, in turn, the first index, the second index, the
	   // diagonal with both indices rising and the diagonal with the second falling, testing six
	   // stones before five in each.
	   clearWinLine(this.winLine);
	   int i = 0;
       do
       {
				int j = 0;
				do
				{
					if (cells[i][j] == stone)
					{
						// i <= 10 keeps i + 4 on the board and i <= 9 keeps i + 5 on it; the same
						// limits apply to j in the next block.
						if (i <= 10)
					    {
							if ((i <= 9) && (cells[i][j] == stone) && (cells[(i + 1)][j] == stone) && (cells[(i + 2)][j] == stone) && (cells[(i + 3)][j] == stone) && (cells[(i + 4)][j] == stone) && (cells[(i + 5)][j] == stone))
							{
								System.out.println("横向6联成------" + i);
								int k = 0;
								do
								{
									this.winLine[k][0] = (short)(i + k);
									this.winLine[k][1] = (short)j;
									k++;
								}
								while (k < 6);
								return;
							}
							// Example: stones at (3, 4) to (7, 4) with (8, 4) not matching; at i =
							// 3, j = 4 the six-test fails and the five-test fills winLine rows 0
							// to 4, leaving row 5 at -1.
							if ((cells[i][j] == stone) && (cells[(i + 1)][j] == stone) && (cells[(i + 2)][j] == stone) && (cells[(i + 3)][j] == stone) && (cells[(i + 4)][j] == stone))
							{
								System.out.println("横向5联成------" + i);
								int k = 0;
								do
								{
									this.winLine[k][0] = (short)(i + k);
									this.winLine[k][1] = (short)j;
									k++;
								}
								while (k < 5);
								return;
							}
					    }
						if (j <= 10)
						{
							if ((j <= 9) && (cells[i][j] == stone) && (cells[i][(j + 1)] == stone) && (cells[i][(j + 2)] == stone) && (cells[i][(j + 3)] == stone) && (cells[i][(j + 4)] == stone) && (cells[i][(j + 5)] == stone))
							{
								System.out.println("纵向6联成-------------" + j);
								int k = 0;
								do
								{
									this.winLine[k][0] = (short)i;
									this.winLine[k][1] = (short)(j + k);
									k++;
								}
								while (k < 6);
								return;
							}
							if ((cells[i][j] == stone) && (cells[i][(j + 1)] == stone) && (cells[i][(j + 2)] == stone) && (cells[i][(j + 3)] == stone) && (cells[i][(j + 4)] == stone))
							{
								System.out.println("纵向5联成-------------" + j);
								int k = 0;
								do
								{
									this.winLine[k][0] = (short)i;
									this.winLine[k][1] = (short)(j + k);
									k++;
								}
								while (k < 5);
								return;
							}
						}
						if ((i <= 10) && (j <= 10))
						{
							if ((i <= 9) && (j <= 9) && (cells[i][j] == stone) && (cells[(i + 1)][(j + 1)] == stone) && (cells[(i + 2)][(j + 2)] == stone) && (cells[(i + 3)][(j + 3)] == stone) && (cells[(i + 4)][(j + 4)] == stone) && (cells[(i + 5)][(j + 5)] == stone))
							{
								System.out.println("左上右下6联成--------");
								int k = 0;
								do
								{
									this.winLine[k][0] = (short)(i + k);
									this.winLine[k][1] = (short)(j + k);
									k++;
								}
								while (k < 6);
								return;
							}
							if ((cells[i][j] == stone) && (cells[(i + 1)][(j + 1)] == stone) && (cells[(i + 2)][(j + 2)] == stone) && (cells[(i + 3)][(j + 3)] == stone) && (cells[(i + 4)][(j + 4)] == stone))
							{
								System.out.println("左上右下5联成--------");
								int k = 0;
								do
								{
									this.winLine[k][0] = (short)(i + k);
									this.winLine[k][1] = (short)(j + k);
									k++;
								}
								while (k < 5);
								return;
							}
						}
						// j >= 4 keeps j - 4 on the board for the diagonal that runs toward lower
						// second indices.
						if ((i <= 10) && (j >= 4))
						{
							if ((i <= 9) && (j >= 5) && (cells[i][j] == stone) && (cells[(i + 1)][(j - 1)] == stone) && (cells[(i + 2)][(j - 2)] == stone) && (cells[(i + 3)][(j - 3)] == stone) && (cells[(i + 4)][(j - 4)] == stone) && (cells[(i + 5)][(j - 5)] == stone))
							{
								System.out.println("右上左下6联成--------");
								int k = 0;
								do
								{
									this.winLine[k][0] = (short)(i + k);
									this.winLine[k][1] = (short)(j - k);
									k++;
								}
								while (k < 6);
								return;
							}
							if ((cells[i][j] == stone) && (cells[(i + 1)][(j - 1)] == stone) && (cells[(i + 2)][(j - 2)] == stone) && (cells[(i + 3)][(j - 3)] == stone) && (cells[(i + 4)][(j - 4)] == stone))
							{
								System.out.println("右上左下5联成--------");
								int k = 0;
								do
								{
									this.winLine[k][0] = (short)(i + k);
									this.winLine[k][1] = (short)(j - k);
									k++;
								}
								while (k < 5);
								return;
							}
						}
					}
					j++;
				}
				while (j < 15);
				i++;
			}
			while (i < 15);
	}
		
		/**
		  * 清空赢线数组，已防止残留数据
		  */
		public void clearWinLine(short[][] line)
		{
			// Fills all six pairs with -1, so a five-stone line leaves its unused sixth row
			// marked.
			int i = 0;
			int j = 0;
			i = 0;
			do
			{
				j = 0;
				do
				{
					line[i][j] = -1;
					j++;
				}
				while (j < 2);
			}
			while (++i < 6);
		}
		
		//返回连珠数组
		public short[][] getWinLine()
	   {
		    // Returns the stored array itself, so its contents change on the next findWinLine
		    // call.
		    return this.winLine;
	   }  
	
}
