/**
 * Picks a computer move on a 15x15 board by scoring every empty cell and then choosing among the
 * top scores. For each empty cell, getCellValue places the mover's stone and then the other side's
 * stone on the live board. Each time it measures the four lines through the cell with countLines
 * and adds weighted points for fives, fours, threes and twos, then sets the cell back to 0. While
 * scoring, it appends cells that make fours or open threes to JumpRuleChecker's shared static
 * lists, and the JumpRuleChecker passes in chooseMove read those lists along with the score table.
 * The last step takes either the first top cell or a random one among the ties, depending on the
 * game mode.
 */
public class MoveFinder {

    /**
     * Returns a Point built from row then column. level selects the weight set in getCellValue and
     * is also passed to every JumpRuleChecker pass. gameMode only decides how the winner is
     * picked.
     */
    public static Point chooseMove(Player2 player, GomokuGame gomoku, byte level, int gameMode) {
        // Occupied cells get -1 and empty cells get their getCellValue total. That total is built
        // only from positive weights and starts at 0, so it is never negative, and every empty
        // cell ranks at or above any occupied one.
        int scoreTable[][] = new int[15][15];        // a cell score table
        // Runs before the scan because getCellValue writes into JumpRuleChecker's static piece
        // lists at the positions held in static counters, and those static fields keep their
        // values between chooseMove calls.
        JumpRuleChecker.resetPieces();
        short row, col;             // loop indices
        
        
        for( row = 0; row < 15; row++) {          // cycle through each cell and score it
            for( col = 0; col < 15; col++) {
                // Cells that are already occupied aren't scored
                if ( gomoku.getBoard()[row][col] != 0 )
                    scoreTable[row][col] = -1;
       
                // Score the cell
                else {
                    // getCellValue places stones on the live board and sets the cell back to 0
                    // before returning, so the occupied test in later iterations still sees the
                    // real position.
                    scoreTable[row][col] = getCellValue( row, col, player, gomoku, level, gomoku.getBoard());
                }
            }
        }
        
        ///////////////
        // Check special rule conditions
        ///////////////                
        JumpRuleChecker.markAdjacentJumps(level, scoreTable, gomoku.getBoard(), JumpRuleChecker.pieceListA, JumpRuleChecker.pieceListB, JumpRuleChecker.pieceListC, JumpRuleChecker.pieceListD, 
                JumpRuleChecker.pieceCountA, JumpRuleChecker.pieceCountB, JumpRuleChecker.pieceCountC, JumpRuleChecker.pieceCountD,
                50);
        // getCellValue fills lists A-D with opponent threes, E-H with own open threes, I-L with
        // opponent fours and M-P with own fours; within each group the four lists follow the
        // countLines direction order. Each check runs once with the opponent lists and 50, then
        // with the own lists and 60.
        JumpRuleChecker.markAdjacentJumps(level, scoreTable, gomoku.getBoard(), JumpRuleChecker.pieceListE, JumpRuleChecker.pieceListF, JumpRuleChecker.pieceListG, JumpRuleChecker.pieceListH, 
                JumpRuleChecker.pieceCountE, JumpRuleChecker.pieceCountF, JumpRuleChecker.pieceCountG, JumpRuleChecker.pieceCountH,
                60);
                
       // These passes run only after both loops finish, because the A-P lists hold every
       // qualifying cell only once every empty cell has been scored. The same pairing holds here:
       // opponent threes with 50, then own open threes with 60.
       JumpRuleChecker.markSingleJump(level, gomoku.getBoard(), JumpRuleChecker.pieceListA, JumpRuleChecker.pieceListB, JumpRuleChecker.pieceListC, JumpRuleChecker.pieceListD, 
                JumpRuleChecker.pieceCountA, JumpRuleChecker.pieceCountB, JumpRuleChecker.pieceCountC, JumpRuleChecker.pieceCountD, scoreTable,
                50);
        JumpRuleChecker.markSingleJump(level, gomoku.getBoard(), JumpRuleChecker.pieceListE, JumpRuleChecker.pieceListF, JumpRuleChecker.pieceListG, JumpRuleChecker.pieceListH, 
                JumpRuleChecker.pieceCountE, JumpRuleChecker.pieceCountF, JumpRuleChecker.pieceCountG, JumpRuleChecker.pieceCountH,scoreTable,
                60);
        
        JumpRuleChecker.markDoubleJumpThree(level, scoreTable, gomoku.getBoard(), JumpRuleChecker.pieceListA, JumpRuleChecker.pieceListB, JumpRuleChecker.pieceListC, JumpRuleChecker.pieceListD, 
                JumpRuleChecker.pieceCountA, JumpRuleChecker.pieceCountB, JumpRuleChecker.pieceCountC, JumpRuleChecker.pieceCountD,
                50);
        JumpRuleChecker.markDoubleJumpThree(level, scoreTable, gomoku.getBoard(), JumpRuleChecker.pieceListE, JumpRuleChecker.pieceListF, JumpRuleChecker.pieceListG, JumpRuleChecker.pieceListH, 
                JumpRuleChecker.pieceCountE, JumpRuleChecker.pieceCountF, JumpRuleChecker.pieceCountG, JumpRuleChecker.pieceCountH,
                60);
        
        // markJumpFour takes a side's four lists together with that same side's three lists:
        // opponent fours I-L with opponent threes A-D here, and own fours M-P with own open threes
        // E-H in the next call.
        JumpRuleChecker.markJumpFour(level, gomoku.getBoard(), JumpRuleChecker.pieceListI, JumpRuleChecker.pieceListJ, JumpRuleChecker.pieceListK, JumpRuleChecker.pieceListL,
                JumpRuleChecker.pieceCountI, JumpRuleChecker.pieceCountJ, JumpRuleChecker.pieceCountK, JumpRuleChecker.pieceCountL,
                JumpRuleChecker.pieceListA, JumpRuleChecker.pieceListB, JumpRuleChecker.pieceListC, JumpRuleChecker.pieceListD, 
                JumpRuleChecker.pieceCountA, JumpRuleChecker.pieceCountB, JumpRuleChecker.pieceCountC, JumpRuleChecker.pieceCountD,
                scoreTable,
                50);
        
         JumpRuleChecker.markJumpFour(level, gomoku.getBoard(), JumpRuleChecker.pieceListM, JumpRuleChecker.pieceListN, JumpRuleChecker.pieceListO, JumpRuleChecker.pieceListP,
                JumpRuleChecker.pieceCountM, JumpRuleChecker.pieceCountN, JumpRuleChecker.pieceCountO, JumpRuleChecker.pieceCountP,
                JumpRuleChecker.pieceListE, JumpRuleChecker.pieceListF, JumpRuleChecker.pieceListG, JumpRuleChecker.pieceListH, 
                JumpRuleChecker.pieceCountE, JumpRuleChecker.pieceCountF, JumpRuleChecker.pieceCountG, JumpRuleChecker.pieceCountH,
                scoreTable,
                60);
          

        Point desiredMove;
        // Game mode 2 always takes the first highest cell; any other value picks at random among
        // the cells tied for highest.
        boolean originalMethod = (gameMode == 2);
        desiredMove = originalMethod ? pickBest(scoreTable) : pickRandomBest(scoreTable);
        scoreTable = null;
        return desiredMove;
        
        
    }

    /**
     * Finds the highest score, collects every cell that equals it, and returns one of them at
     * random.
     */
    private static Point pickRandomBest(int scoreTable[][]) {
        // best starts at 0, so only a positive score can raise it and occupied cells (-1) can
        // never be chosen through it. If no cell scores above 0, the ties collected are the cells
        // scoring exactly 0.
        int best = 0;
        short options = 0;
        short pick;
        short rowCheck, colCheck;
        // Sized for all 225 cells, so even a table where every cell ties fits without overflow.
        short rx[] = new short[15 *15];
        short ry[] = new short[15 *15];

        for(rowCheck = 0; rowCheck < 15; rowCheck++) {     // Check each cell to see if its the best
            for( colCheck = 0; colCheck < 15; colCheck++) {
                if ( scoreTable[rowCheck][colCheck] > best )           // If it is, set as best cell
                    best = scoreTable[rowCheck][colCheck];
            }
        }

        // The second pass runs after the first has settled best, so the ties are gathered in
        // row-major order into rx and ry.
        for(rowCheck = 0; rowCheck < 15; rowCheck++) {       // Add others cells that are of equal value
            for( colCheck = 0; colCheck < 15; colCheck++) {
                if ( scoreTable[rowCheck][colCheck] == best ) {
                   rx[options] = rowCheck;
                   ry[options] = colCheck;
                   options++;
                 }
            }
        }

        // Java's % keeps the sign of the dividend, so a negative nextInt gives a remainder in
        // -(options-1)..0, and abs folds it into 0..options-1. For example, nextInt of -7 with 3
        // options gives -7 % 3 = -1, and abs turns that into index 1.
        pick = (short)Math.abs( GameCanvas.random.nextInt() % options );  // Select a random cell
        rowCheck = rx[pick];
        colCheck = ry[pick];

        return new Point(rowCheck, colCheck); // Return best move found
    }

    /**
     * Because the test is strictly greater, the earliest cell in row-major order wins a tie. If
     * (3,4) and (7,7) both score 1260, (3,4) is returned.
     */
    private static Point pickBest(int scoreTable[][]) {
        int best = 0;
        short rowCheck, colCheck;
        // RX and RY stay at 0 when no cell scores above 0.
        short RX = 0;
        short RY = 0;

        for(rowCheck = 0; rowCheck < 15; rowCheck++) {     // Check each cell to see if its the best
            for( colCheck = 0; colCheck < 15; colCheck++) {
                if ( scoreTable[rowCheck][colCheck] > best ) {         // If it is, set as best cell
                    best = scoreTable[rowCheck][colCheck];
                    RX = rowCheck;
                    RY = colCheck;
                }
            }
        }

        

        return new Point(RX, RY);
    }
        
         
    /**
     * Expects the cell to be empty; chooseMove calls it only for cells equal to 0. It returns the
     * sum of the own-stone pass and the opponent-stone pass, and it writes only the probed cell,
     * which it clears at the end.
     */
    static private int getCellValue( short row, short column, Player2 player, GomokuGame gomoku, byte level, short[][] board) {
        int returnValue = 0, oppValue = 0, total = 0, OFIVE, OFOUR, OTHREE, OTWO, DFIVE, DFOUR, DTHREE, DTWO;
        int negativeOFOUR, negativeOTHREE, negativeDFOUR, negativeDTHREE;
        short offensiveLines[] = new short[4];
        short opponentLines[];
        
        // own lines
        OFIVE = 20000;
        // The negative-prefixed weights score lines with one end blocked, which countLines reports
        // as negative lengths. At this level a blocked own four earns 600, half of an open four's
        // 1200.
        OFOUR = 1200;
        OTHREE = 60;
        OTWO = 10;
        negativeOFOUR = 600;
        negativeOTHREE = 5;
        // opponent's lines
        DFIVE = 4999;
        // Opponent weights score the cell as a block. An opponent five at 4999 stays below an own
        // five at 20000, so completing a win outranks stopping one.
        DFOUR = 250;
        DTHREE = 50;
        DTWO = 5;
        negativeDFOUR = 95;
        negativeDTHREE = 2;
        
        
        // At level 0 the four and three weights trade sides. An own four drops to 250 while an
        // opponent four rises to 1200, and an own open three scores 50 against 60 for an
        // opponent's, so blocking outranks extending.
        if (level == 0){
        OFIVE = 20000;
        DFIVE = 4999;
        OFOUR = 250;
        DFOUR = 1200;
        OTHREE = 50;
        DTHREE = 60;
        OTWO = 10;
        DTWO = 5;
        negativeOFOUR = 50;
        negativeDFOUR = 100;
        negativeOTHREE = 5;
        negativeDTHREE = 2;
        }
        
        // Player number 1 probes with value 1; any other number probes with 2. The opponent pass
        // below uses the other value.
        if ( player.getNumber() == 1)
                gomoku.setCell(row, column, (byte)1, board);
           
        else 
                gomoku.setCell(row, column, (byte)2, board);
      
        
        offensiveLines = countLines(row, column, board);

        // Each direction adds independently. At the default level, a cell that makes an open four
        // in one direction and an open three in another scores 1200 + 60 = 1260. A length of 5 or
        // more matches none of the 4/3/2 tests, and abs also credits a five that countLines
        // returned as negative.
        for (byte dir = 0; dir < 4; dir++) {

         
            if (Math.abs(offensiveLines[dir]) >= 5) {
                total += OFIVE;
                returnValue += OFIVE;
            }
            // An open own four is appended to M, N, O or P by direction, at the index given by
            // that list's counter, which then advances.
            if (offensiveLines[dir] == 4) {
                total += OFOUR;
                returnValue += OFOUR;
                if (dir == 0) {
                    JumpRuleChecker.pieceListM[JumpRuleChecker.pieceCountM][0] = row;
                    JumpRuleChecker.pieceListM[JumpRuleChecker.pieceCountM][1] = column;
                    JumpRuleChecker.pieceCountM++;
                } else if (dir == 1) {
                    JumpRuleChecker.pieceListN[JumpRuleChecker.pieceCountN][0] = row;
                    JumpRuleChecker.pieceListN[JumpRuleChecker.pieceCountN][1] = column;
                    JumpRuleChecker.pieceCountN++;
                } else if (dir == 2) {
                    JumpRuleChecker.pieceListO[JumpRuleChecker.pieceCountO][0] = row;
                    JumpRuleChecker.pieceListO[JumpRuleChecker.pieceCountO][1] = column;
                    JumpRuleChecker.pieceCountO++;
                } else if (dir == 3) {
                    JumpRuleChecker.pieceListP[JumpRuleChecker.pieceCountP][0] = row;
                    JumpRuleChecker.pieceListP[JumpRuleChecker.pieceCountP][1] = column;
                    JumpRuleChecker.pieceCountP++;
                }
            } 
            
            
            // Only open own threes (3) go into E-H; a one-side-blocked three (-3) adds points but
            // is not recorded.
            if (offensiveLines[dir] == 3) {
                total += OTHREE;
                returnValue += OTHREE;
                if (dir == 0) {
                    JumpRuleChecker.pieceListE[JumpRuleChecker.pieceCountE][0] = row;
                    JumpRuleChecker.pieceListE[JumpRuleChecker.pieceCountE][1] = column;
                    JumpRuleChecker.pieceCountE++;
                } else if (dir == 1) {
                    JumpRuleChecker.pieceListF[JumpRuleChecker.pieceCountF][0] = row;
                    JumpRuleChecker.pieceListF[JumpRuleChecker.pieceCountF][1] = column;
                    JumpRuleChecker.pieceCountF++;
                } else if (dir == 2) {
                    JumpRuleChecker.pieceListG[JumpRuleChecker.pieceCountG][0] = row;
                    JumpRuleChecker.pieceListG[JumpRuleChecker.pieceCountG][1] = column;
                    JumpRuleChecker.pieceCountG++;
                } else if (dir == 3) {
                    JumpRuleChecker.pieceListH[JumpRuleChecker.pieceCountH][0] = row;
                    JumpRuleChecker.pieceListH[JumpRuleChecker.pieceCountH][1] = column;
                    JumpRuleChecker.pieceCountH++;
                }
            }
            
            if (offensiveLines[dir] == 2) {
                total += OTWO;
                returnValue += OTWO;
            }
            // A four with one end blocked is recorded in M-P just like an open one, so the
            // jump-four pass sees both.
            if (offensiveLines[dir] == -4) {
                total += negativeOFOUR;
                returnValue += negativeOFOUR;
                if (dir == 0) {
                    JumpRuleChecker.pieceListM[JumpRuleChecker.pieceCountM][0] = row;
                    JumpRuleChecker.pieceListM[JumpRuleChecker.pieceCountM][1] = column;
                    JumpRuleChecker.pieceCountM++;
                } else if (dir == 1) {
                    JumpRuleChecker.pieceListN[JumpRuleChecker.pieceCountN][0] = row;
                    JumpRuleChecker.pieceListN[JumpRuleChecker.pieceCountN][1] = column;
                    JumpRuleChecker.pieceCountN++;
                } else if (dir == 2) {
                    JumpRuleChecker.pieceListO[JumpRuleChecker.pieceCountO][0] = row;
                    JumpRuleChecker.pieceListO[JumpRuleChecker.pieceCountO][1] = column;
                    JumpRuleChecker.pieceCountO++;
                } else if (dir == 3) {
                    JumpRuleChecker.pieceListP[JumpRuleChecker.pieceCountP][0] = row;
                    JumpRuleChecker.pieceListP[JumpRuleChecker.pieceCountP][1] = column;
                    JumpRuleChecker.pieceCountP++;
                }
            }
            
            if (offensiveLines[dir] == -3) {
                total += negativeOTHREE;
                returnValue += negativeOTHREE;
            }
            if (offensiveLines[dir] == -2) {

            }
        }
        
        // The probe stone is overwritten in place by the other side's value, so the board need not
        // be cleared between the two passes.
        if ( player.getNumber() == 1)
            gomoku.setCell(row, column, (byte) 2, board);
        else {
            gomoku.setCell(row, column, (byte) 1, board);
        }

        opponentLines = countLines(row, column, board);

        for (byte dir = 0; dir < 4; dir++) {

            if (Math.abs(opponentLines[dir]) >= 5) {
                total += DFIVE;
                oppValue += DFIVE;
            }
            // Opponent fours, open or one-side-blocked, go into I-L by direction, in the same
            // direction order as the own lists.
            if (opponentLines[dir] == 4) {
                total += DFOUR;
                oppValue += DFOUR;
                if (dir == 0) {
                    JumpRuleChecker.pieceListI[JumpRuleChecker.pieceCountI][0] = row;
                    JumpRuleChecker.pieceListI[JumpRuleChecker.pieceCountI][1] = column;
                    JumpRuleChecker.pieceCountI++;
                } else if (dir == 1) {
                    JumpRuleChecker.pieceListJ[JumpRuleChecker.pieceCountJ][0] = row;
                    JumpRuleChecker.pieceListJ[JumpRuleChecker.pieceCountJ][1] = column;
                    JumpRuleChecker.pieceCountJ++;
                } else if (dir == 2) {
                    JumpRuleChecker.pieceListK[JumpRuleChecker.pieceCountK][0] = row;
                    JumpRuleChecker.pieceListK[JumpRuleChecker.pieceCountK][1] = column;
                    JumpRuleChecker.pieceCountK++;
                } else if (dir == 3) {
                    JumpRuleChecker.pieceListL[JumpRuleChecker.pieceCountL][0] = row;
                    JumpRuleChecker.pieceListL[JumpRuleChecker.pieceCountL][1] = column;
                    JumpRuleChecker.pieceCountL++;
                }
            } 
            
            // Only open opponent threes are recorded in A-D; -3 at 494 only adds points.
            if (opponentLines[dir] == 3) {
               total += DTHREE;
                oppValue += DTHREE;
                if (dir == 0) {
                    JumpRuleChecker.pieceListA[JumpRuleChecker.pieceCountA][0] = row;
                    JumpRuleChecker.pieceListA[JumpRuleChecker.pieceCountA][1] = column;
                    JumpRuleChecker.pieceCountA++;
                } else if (dir == 1) {
                    JumpRuleChecker.pieceListB[JumpRuleChecker.pieceCountB][0] = row;
                    JumpRuleChecker.pieceListB[JumpRuleChecker.pieceCountB][1] = column;
                    JumpRuleChecker.pieceCountB++;
                } else if (dir == 2) {
                    JumpRuleChecker.pieceListC[JumpRuleChecker.pieceCountC][0] = row;
                    JumpRuleChecker.pieceListC[JumpRuleChecker.pieceCountC][1] = column;
                    JumpRuleChecker.pieceCountC++;
                } else if (dir == 3) {
                    JumpRuleChecker.pieceListD[JumpRuleChecker.pieceCountD][0] = row;
                    JumpRuleChecker.pieceListD[JumpRuleChecker.pieceCountD][1] = column;
                    JumpRuleChecker.pieceCountD++;
                }
                
            }
            
            if (opponentLines[dir] == 2) {
                total += DTWO;
                oppValue += DTWO;
            }
            if (opponentLines[dir] == -4) {
                total += negativeDFOUR;
                oppValue += negativeDFOUR;
                if (dir == 0) {
                    JumpRuleChecker.pieceListI[JumpRuleChecker.pieceCountI][0] = row;
                    JumpRuleChecker.pieceListI[JumpRuleChecker.pieceCountI][1] = column;
                    JumpRuleChecker.pieceCountI++;
                } else if (dir == 1) {
                    JumpRuleChecker.pieceListJ[JumpRuleChecker.pieceCountJ][0] = row;
                    JumpRuleChecker.pieceListJ[JumpRuleChecker.pieceCountJ][1] = column;
                    JumpRuleChecker.pieceCountJ++;
                } else if (dir == 2) {
                    JumpRuleChecker.pieceListK[JumpRuleChecker.pieceCountK][0] = row;
                    JumpRuleChecker.pieceListK[JumpRuleChecker.pieceCountK][1] = column;
                    JumpRuleChecker.pieceCountK++;
                } else if (dir == 3) {
                    JumpRuleChecker.pieceListL[JumpRuleChecker.pieceCountL][0] = row;
                    JumpRuleChecker.pieceListL[JumpRuleChecker.pieceCountL][1] = column;
                    JumpRuleChecker.pieceCountL++;
                }
            }
            
            if (opponentLines[dir] == -3) {
               total += negativeDTHREE;
                oppValue += negativeDTHREE;
            }
            if (opponentLines[dir] == -2) {

            }
        }

       

        // Clearing the cell is required because chooseMove tests the same board for occupancy and
        // every later getCellValue call measures lines on it. Without this, probe stones would
        // pile up and distort all later scores.
        gomoku.setCell(row, column, (byte) 0, board);
        offensiveLines = null;
        opponentLines = null;
        // At the default level, a cell giving an own open three (60) and an opponent open two (5)
        // returns 65.
        return (total);
    }



    // Line lengths through a cell (vertical, horizontal, diagonal, anti-diagonal):
    // positive when both ends are open, negative when one end is blocked,
    // 0 when both ends are blocked (unless the line already has five or more).
    public static short[] countLines(short row, short column, short table[][]) {
        // value[0] is vertical (row changes), value[1] horizontal, value[2] the down-right
        // diagonal and value[3] the up-right diagonal. The cell at row, column must hold a stone,
        // because each walk compares neighbours against its value.
        short[] value = new short[4];
        short counter,d=0;
        short a, b, c;
        // counter starts at 1 to count the cell itself, then each walk adds matching stones on
        // either side.
        counter = 1;
        a = (short) (row + 1);
        // The walk stops at the first cell whose value differs. A nonzero value there can only be
        // the other side's stone, which is why the end test below treats any nonzero cell as
        // blocking.
        while ((a < 15) && (table[a][column] == table[row][column])) {
            counter++;
            a++;
        }
        // In the first two directions c is assigned here rather than incremented, so it needs no
        // reset before each of these lines.
        if (a != 15) {
            if (table[a][column] != 0) {
                c = 1;
            } else {
                c = 0;
            }
        } else {
            // Running off the board counts as a blocked end, just like an opposing stone.
            c = 1;
        }
        a = (short) (row - 1);
        while ((a >= 0) && (table[a][column] == table[row][column])) {
            counter++;
            a--;
        }
        if (a != -1) {
            if (table[a][column] != 0) {
                c++;
            }
        } else {
            c++;
        }
        // For example, with stones at row 7, columns 5-7, column 8 empty and an opponent stone at
        // column 4, the horizontal line gets c = 1 and value[1] = -3.
        if (c == 2) {
            if (counter >= 5) {
                value[d] = (short) -counter;
            } else {
                value[d] = 0;
            }
        } else if (c == 1) {
            value[d] = (short) -counter;
        } else if (c == 0) {
            value[d] = counter;
        }
        d++;


        counter = 1;
        b = (short) (column + 1);
        while ((b < 15) && (table[row][b] == table[row][column])) {
            counter++;
            b++;
        }
        if (b != 15) {
            if (table[row][b] != 0) {
                c = 1;
            } else {
                c = 0;
            }
        } else {
            c = 1;
        }
        b = (short) (column - 1);
        while ((b >= 0) && (table[row][b] == table[row][column])) {
            counter++;
            b--;
        }
        if (b != -1) {
            if (table[row][b] != 0) {
                c++;
            }
        } else {
            c++;
        }


        if (c == 2) {
            if (counter >= 5) {
                value[d] = (short) -counter;
            } else {
                value[d] = 0;
            }
        } else if (c == 1) {
            value[d] = (short) -counter;
        } else {
            value[d] = counter;
        }

        d++;
 
        // The diagonal ends use c++ instead of assigning c, so it must be reset here or the
        // horizontal result would leak in.
        c = 0;
        counter = 1;
        a = (short) (row + 1);
        b = (short) (column + 1);
        while ((a < 15) && (b < 15) && (table[a][b] == table[row][column])) {
            counter++;
            a++;
            b++;
        }

        // If either index has left the board, that end counts as blocked.
        if (a != 15 && b != 15) {
            if (table[a][b] != 0) {
                c++;
            }
        } else {
            c++;
        }
        a = (short) (row - 1);
        b = (short) (column - 1);

        while ((a >= 0) && (b >= 0) && (table[a][b] == table[row][column])) {
            counter++;
            a--;
            b--;
        }

        if (a != -1 && b != -1) {
            if (table[a][b] != 0) {
                c++;
            }
        } else {
            c++;
        }
        if (c == 2) {
            if (counter >= 5) {
                value[d] = (short) -counter;
            } else {
                value[d] = 0;
            }
        } else if (c == 1) {
            value[d] = (short) -counter;
        } else {
            value[d] = counter;
        }
          // counter and c (next line) are reset before the up-right diagonal; without this, counts
          // from the down-right diagonal would carry over.
          counter = 1;
       
        c = 0;
        a = (short) (row - 1);
        b = (short) (column + 1);
          
        // Walks up-right first and then down-left from the cell, adding both runs into one count.
        while ((a >= 0) && (b < 15) && (table[a][b] == table[row][column])) {
            counter++;
            a--;
            b++;
        }

        if (a != -1 && b != 15) {
            if (table[a][b] != 0) {
                c++;
            }
        } else {
            c++;
        }

        a = (short) (row + 1);
        b = (short) (column - 1);
        while ((a < 15) && (b >= 0) && (table[a][b] == table[row][column])) {
            counter++;
            a++;
            b--;
        }

        if (a != 15 && b != -1) {
            if (table[a][b] != 0) {
                c++;
            }
        } else {
            c++;
        }
        if (c == 2) {
            if (counter >= 5) {
                // The slot is written as index 3 directly rather than through d.
                value[3] = (short) -counter;
            } else {
                value[3] = 0;
            }
        } else if (c == 1) {
            value[3] = (short) -counter;
        } else {
            value[3] = counter;
        }
        return value;
    }


}
