/**
 * Adds weighted scores into a caller-supplied int grid, priorityMark, for empty cells found next
 * to pieces held in (x, y) coordinate lists. Two helpers do the geometry. collectStepTargets moves
 * every piece of one list by a fixed (dx, dy) and keeps the step cell when it is inside a box and
 * both it and the next cell along are 0 in situation. collectJumpTargets keeps only the cells that
 * two lists both reach this way. The four marking methods run only when level is at least 2: each
 * builds target arrays, matches them against each other or against raw piece positions, and adds
 * its priority argument once per match or target. The lists and counts come in as parameters, and
 * within this class the static fields of the same names are only cleared by resetPieces.
 */
public class JumpRuleChecker {
    /**
     * Each static list is a 40-row table of (x, y) pairs whose first pieceCountX rows are
     * meaningful. The public methods declare parameters with the same names, such as pieceListA,
     * and those shadow these fields. Inside those methods every read therefore goes to the
     * caller's arrays, not to these statics.
     */
    static short[][]pieceListA=new short[40][2];
    static short[][]pieceListB=new short[40][2];
    static short[][]pieceListC=new short[40][2];
    static short[][]pieceListD=new short[40][2];
    static short[][]pieceListE=new short[40][2];
    static short[][]pieceListF=new short[40][2];
    static short[][]pieceListG=new short[40][2];
    static short[][]pieceListH=new short[40][2];
    /**
     * Row counts for pieceListA to pieceListH. The marking methods take their own
     * PieceCountA-style parameters instead, so these fields only matter to code that reads them
     * directly. resetPieces sets every one of them back to 0.
     */
    static short pieceCountA;
    static short pieceCountB;
    static short pieceCountC;
    static short pieceCountD;
    static short pieceCountE;
    static short pieceCountF;
    static short pieceCountG;
    static short pieceCountH;
    static short[][]pieceListI=new short[40][2];
    static short[][]pieceListJ=new short[40][2];
    static short[][]pieceListK=new short[40][2];
    static short[][]pieceListL=new short[40][2];
    static short[][]pieceListM=new short[40][2];
    static short[][]pieceListN=new short[40][2];
    static short[][]pieceListO=new short[40][2];
    static short[][]pieceListP=new short[40][2];
    static short pieceCountI;
    static short pieceCountJ;
    static short pieceCountK;
    static short pieceCountL;
    static short pieceCountM;
    static short pieceCountN;
    static short pieceCountO;
    static short pieceCountP;
    /**
     * Matches step targets of lists A to D, taken with a narrow box, against step targets of lists
     * E to H, taken with a box one cell wider on each side. Each match adds fourpriority to the
     * cell one step back toward the A to D piece, so the marked cell has the coordinates of the
     * piece that produced the target. List A, like E, is stepped only along x, B and F only along
     * y, C and G along (1,1), and D and H along (1,-1).
     */
    public static void markJumpFour(byte level,short[][]situation,short[][]pieceListA,short[][]pieceListB,short[][]pieceListC,short[][]pieceListD
            ,short PieceCountA,short PieceCountB,short PieceCountC,short PieceCountD,short[][]pieceListE,short[][]pieceListF,short[][]pieceListG,short[][]pieceListH
            ,short PieceCountE,short PieceCountF,short PieceCountG,short PieceCountH,int[][]priorityMark,int fourpriority){
        // The whole method is gated on level. Below 2, no target is computed, priorityMark is left
        // untouched, and only a status line is printed.
        if(level>=2){
            short[][]helpA1=new short[8][2];
            short[][]helpA2=new short[8][2];
            short[][]helpB1=new short[8][2];
            short[][]helpB2=new short[8][2];
            short[][]helpC1=new short[8][2];
            short[][]helpC2=new short[8][2];
            short[][]helpD1=new short[8][2];
            short[][]helpD2=new short[8][2];
            // First group: A to D stepped forward and back with an x or y box of 5..12 for a
            // positive step and 2..9 for a negative one. Example: piece (6,7) in pieceListA with
            // dx = -1 gives (5,7) in helpA22 when situation[5][7] and situation[4][7] are both 0.
            short[][]helpA11=collectStepTargets(pieceListA,situation,1,0,5,12,0,14,PieceCountA);
            short[][]helpA22=collectStepTargets(pieceListA,situation,-1,0,2,9,0,14,PieceCountA);
            short[][]helpB11=collectStepTargets(pieceListB,situation,0,1,0,14,5,12,PieceCountB);
            short[][]helpB22=collectStepTargets(pieceListB,situation,0,-1,0,14,2,9,PieceCountB);
            short[][]helpC11=collectStepTargets(pieceListC,situation,1,1,5,12,5,12,PieceCountC);
            short[][]helpC22=collectStepTargets(pieceListC,situation,-1,-1,2,9,2,9,PieceCountC);
            short[][]helpD11=collectStepTargets(pieceListD,situation,1,-1,5,12,2,9,PieceCountD);
            short[][]helpD22=collectStepTargets(pieceListD,situation,-1,1,2,9,5,12,PieceCountD);
            short[][]helpA1A=new short[8][2];
            short[][]helpA2A=new short[8][2];
            short[][]helpB1A=new short[8][2];
            short[][]helpB2A=new short[8][2];
            short[][]helpC1A=new short[8][2];
            short[][]helpC2A=new short[8][2];
            short[][]helpD1A=new short[8][2];
            short[][]helpD2A=new short[8][2];
            // Second group: E to H are stepped in the same directions as A to D, but with the
            // wider boxes 4..13 and 1..10. A target can therefore appear here at x 4 or 13, or at
            // x 1 or 10, where the first group would reject it.
            short[][]helpA11A=collectStepTargets(pieceListE,situation,1,0,4,13,0,14,PieceCountE);
            short[][]helpA22A=collectStepTargets(pieceListE,situation,-1,0,1,10,0,14,PieceCountE);
            short[][]helpB11A=collectStepTargets(pieceListF,situation,0,1,0,14,4,13,PieceCountF);
            short[][]helpB22A=collectStepTargets(pieceListF,situation,0,-1,0,14,1,10,PieceCountF);
            short[][]helpC11A=collectStepTargets(pieceListG,situation,1,1,4,13,4,13,PieceCountG);
            short[][]helpC22A=collectStepTargets(pieceListG,situation,-1,-1,1,10,1,10,PieceCountG);
            short[][]helpD11A=collectStepTargets(pieceListH,situation,1,-1,4,13,1,10,PieceCountH);
            short[][]helpD22A=collectStepTargets(pieceListH,situation,-1,1,1,10,4,13,PieceCountH);
            // Each first-group direction array is compared with the six second-group arrays of the
            // other three lines, never with its own line's partner. helpA22, for example, meets
            // the F, G and H results. Only rows 0 to 7 of each 20-row result are compared on
            // either side.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    // A row counts as filled only when both of its coordinates are nonzero. This
                    // is how the (0,0) padding left by collectStepTargets is skipped, and a real
                    // target with x or y equal to 0 is skipped the same way.
                    if (helpA22[i][0] ==  helpB11A[j][0]&& helpA22[i][1] == helpB11A[j][1]&&helpA22[i][0]!=0&&helpA22[i][1]!=0) {
                        // helpA22 targets were made with dx = -1, so adding 1 to x undoes the
                        // step. Example: pieceListA (6,7) gives target (5,7); if helpB11A also
                        // holds (5,7), priorityMark[6][7] gains fourpriority. Each duplicate
                        // matching row in either array adds the weight once more.
                        priorityMark[helpA22[i][0]+1][helpA22[i][1]]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpA22[i][0] ==  helpB22A[j][0]&& helpA22[i][1] == helpB22A[j][1]&&helpA22[i][0]!=0&&helpA22[i][1]!=0) {
                        priorityMark[helpA22[i][0]+1][helpA22[i][1]]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpA22[i][0] ==  helpC22A[j][0]&& helpA22[i][1] == helpC22A[j][1]&&helpA22[i][0]!=0&&helpA22[i][1]!=0) {
                        priorityMark[helpA22[i][0]+1][helpA22[i][1]]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpA22[i][0] ==  helpC11A[j][0]&& helpA22[i][1] == helpC11A[j][1]&&helpA22[i][0]!=0&&helpA22[i][1]!=0) {
                        priorityMark[helpA22[i][0]+1][helpA22[i][1]]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpA22[i][0] ==  helpD11A[j][0]&& helpA22[i][1] == helpD11A[j][1]&&helpA22[i][0]!=0&&helpA22[i][1]!=0) {
                        priorityMark[helpA22[i][0]+1][helpA22[i][1]]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpA22[i][0] ==  helpD22A[j][0]&& helpA22[i][1] == helpD22A[j][1]&&helpA22[i][0]!=0&&helpA22[i][1]!=0) {
                        priorityMark[helpA22[i][0]+1][helpA22[i][1]]+=fourpriority;
                    }
                }
            }
            // helpA11 was stepped with dx = +1, so the mark goes to x - 1, the originating piece's
            // column. It is checked against the same six F, G and H arrays as helpA22.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpA11[i][0] ==  helpB11A[j][0]&& helpA11[i][1] == helpB11A[j][1]&&helpA11[i][0]!=0&&helpA11[i][1]!=0) {
                        priorityMark[helpA11[i][0]-1][helpA11[i][1]]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpA11[i][0] ==  helpB22A[j][0]&& helpA11[i][1] == helpB22A[j][1]&&helpA11[i][0]!=0&&helpA11[i][1]!=0) {
                        priorityMark[helpA11[i][0]-1][helpA11[i][1]]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpA11[i][0] ==  helpC22A[j][0]&& helpA11[i][1] == helpC22A[j][1]&&helpA11[i][0]!=0&&helpA11[i][1]!=0) {
                        priorityMark[helpA11[i][0]-1][helpA11[i][1]]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpA11[i][0] ==  helpC11A[j][0]&& helpA11[i][1] == helpC11A[j][1]&&helpA11[i][0]!=0&&helpA11[i][1]!=0) {
                        priorityMark[helpA11[i][0]-1][helpA11[i][1]]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpA11[i][0] ==  helpD11A[j][0]&& helpA11[i][1] == helpD11A[j][1]&&helpA11[i][0]!=0&&helpA11[i][1]!=0) {
                        priorityMark[helpA11[i][0]-1][helpA11[i][1]]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpA11[i][0] ==  helpD22A[j][0]&& helpA11[i][1] == helpD22A[j][1]&&helpA11[i][0]!=0&&helpA11[i][1]!=0) {
                        priorityMark[helpA11[i][0]-1][helpA11[i][1]]+=fourpriority;
                    }
                }
            }
            // helpB11 targets were stepped with dy = +1, so y - 1 is marked. They are compared
            // with the six E, G and H arrays.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB11[i][0] ==  helpA11A[j][0]&& helpB11[i][1] == helpA11A[j][1]&&helpB11[i][0]!=0&&helpB11[i][1]!=0) {
                        priorityMark[helpB11[i][0]][helpB11[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB11[i][0] ==  helpA22A[j][0]&& helpB11[i][1] == helpA22A[j][1]&&helpB11[i][0]!=0&&helpB11[i][1]!=0) {
                        priorityMark[helpB11[i][0]][helpB11[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB11[i][0] ==  helpC22A[j][0]&& helpB11[i][1] == helpC22A[j][1]&&helpB11[i][0]!=0&&helpB11[i][1]!=0) {
                        priorityMark[helpB11[i][0]][helpB11[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB11[i][0] ==  helpC11A[j][0]&& helpB11[i][1] == helpC11A[j][1]&&helpB11[i][0]!=0&&helpB11[i][1]!=0) {
                        priorityMark[helpB11[i][0]][helpB11[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB11[i][0] ==  helpD22A[j][0]&& helpB11[i][1] == helpD22A[j][1]&&helpB11[i][0]!=0&&helpB11[i][1]!=0) {
                        priorityMark[helpB11[i][0]][helpB11[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB11[i][0] ==  helpD11A[j][0]&& helpB11[i][1] == helpD11A[j][1]&&helpB11[i][0]!=0&&helpB11[i][1]!=0) {
                        priorityMark[helpB11[i][0]][helpB11[i][1]-1]+=fourpriority;
                    }
                }
            }
            // helpB22 was stepped with dy = -1, so the mark goes to y + 1. Example: pieceListB
            // (4,8) gives (4,7), and a match in helpA11A marks priorityMark[4][8].
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB22[i][0] ==  helpA11A[j][0]&& helpB22[i][1] == helpA11A[j][1]&&helpB22[i][0]!=0&&helpB22[i][1]!=0) {
                        priorityMark[helpB22[i][0]][helpB22[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB22[i][0] ==  helpA22A[j][0]&& helpB22[i][1] == helpA22A[j][1]&&helpB22[i][0]!=0&&helpB22[i][1]!=0) {
                        priorityMark[helpB22[i][0]][helpB22[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB22[i][0] ==  helpC22A[j][0]&& helpB22[i][1] == helpC22A[j][1]&&helpB22[i][0]!=0&&helpB22[i][1]!=0) {
                        priorityMark[helpB22[i][0]][helpB22[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB22[i][0] ==  helpC11A[j][0]&& helpB22[i][1] == helpC11A[j][1]&&helpB22[i][0]!=0&&helpB22[i][1]!=0) {
                        priorityMark[helpB22[i][0]][helpB22[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB22[i][0] ==  helpD22A[j][0]&& helpB22[i][1] == helpD22A[j][1]&&helpB22[i][0]!=0&&helpB22[i][1]!=0) {
                        priorityMark[helpB22[i][0]][helpB22[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpB22[i][0] ==  helpD11A[j][0]&& helpB22[i][1] == helpD11A[j][1]&&helpB22[i][0]!=0&&helpB22[i][1]!=0) {
                        priorityMark[helpB22[i][0]][helpB22[i][1]+1]+=fourpriority;
                    }
                }
            }
            // helpC11 was stepped by (1,1), so both coordinates are decremented to reach the
            // originating piece. Its partners are the E, F and H result arrays.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC11[i][0] ==  helpA11A[j][0]&& helpC11[i][1] == helpA11A[j][1]&&helpC11[i][0]!=0&&helpC11[i][1]!=0) {
                        priorityMark[helpC11[i][0]-1][helpC11[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC11[i][0] ==  helpA22A[j][0]&& helpC11[i][1] == helpA22A[j][1]&&helpC11[i][0]!=0&&helpC11[i][1]!=0) {
                        priorityMark[helpC11[i][0]-1][helpC11[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC11[i][0] ==  helpB11A[j][0]&& helpC11[i][1] == helpB11A[j][1]&&helpC11[i][0]!=0&&helpC11[i][1]!=0) {
                        priorityMark[helpC11[i][0]-1][helpC11[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC11[i][0] ==  helpB22A[j][0]&& helpC11[i][1] == helpB22A[j][1]&&helpC11[i][0]!=0&&helpC11[i][1]!=0) {
                        priorityMark[helpC11[i][0]-1][helpC11[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC11[i][0] ==  helpD22A[j][0]&& helpC11[i][1] == helpD22A[j][1]&&helpC11[i][0]!=0&&helpC11[i][1]!=0) {
                        priorityMark[helpC11[i][0]-1][helpC11[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC11[i][0] ==  helpD11A[j][0]&& helpC11[i][1] == helpD11A[j][1]&&helpC11[i][0]!=0&&helpC11[i][1]!=0) {
                        priorityMark[helpC11[i][0]-1][helpC11[i][1]-1]+=fourpriority;
                    }
                }
            }
            // helpC22 was stepped by (-1,-1), so (x + 1, y + 1) is marked. The same six partner
            // arrays as helpC11 are checked in the same order.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC22[i][0] ==  helpA11A[j][0]&& helpC22[i][1] == helpA11A[j][1]&&helpC22[i][0]!=0&&helpC22[i][1]!=0) {
                        priorityMark[helpC22[i][0]+1][helpC22[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC22[i][0] ==  helpA22A[j][0]&& helpC22[i][1] == helpA22A[j][1]&&helpC22[i][0]!=0&&helpC22[i][1]!=0) {
                        priorityMark[helpC22[i][0]+1][helpC22[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC22[i][0] ==  helpB11A[j][0]&& helpC22[i][1] == helpB11A[j][1]&&helpC22[i][0]!=0&&helpC22[i][1]!=0) {
                        priorityMark[helpC22[i][0]+1][helpC22[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC22[i][0] ==  helpB22A[j][0]&& helpC22[i][1] == helpB22A[j][1]&&helpC22[i][0]!=0&&helpC22[i][1]!=0) {
                        priorityMark[helpC22[i][0]+1][helpC22[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC22[i][0] ==  helpD22A[j][0]&& helpC22[i][1] == helpD22A[j][1]&&helpC22[i][0]!=0&&helpC22[i][1]!=0) {
                        priorityMark[helpC22[i][0]+1][helpC22[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpC22[i][0] ==  helpD11A[j][0]&& helpC22[i][1] == helpD11A[j][1]&&helpC22[i][0]!=0&&helpC22[i][1]!=0) {
                        priorityMark[helpC22[i][0]+1][helpC22[i][1]+1]+=fourpriority;
                    }
                }
            }
            // helpD22 was stepped by (-1,+1), so the mark undoes it with x + 1, y - 1. Its
            // partners are the E, F and G results.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD22[i][0] ==  helpA11A[j][0]&& helpD22[i][1] == helpA11A[j][1]&&helpD22[i][0]!=0&&helpD22[i][1]!=0) {
                        priorityMark[helpD22[i][0]+1][helpD22[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD22[i][0] ==  helpA22A[j][0]&& helpD22[i][1] == helpA22A[j][1]&&helpD22[i][0]!=0&&helpD22[i][1]!=0) {
                        priorityMark[helpD22[i][0]+1][helpD22[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD22[i][0] ==  helpB11A[j][0]&& helpD22[i][1] == helpB11A[j][1]&&helpD22[i][0]!=0&&helpD22[i][1]!=0) {
                        priorityMark[helpD22[i][0]+1][helpD22[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD22[i][0] ==  helpB22A[j][0]&& helpD22[i][1] == helpB22A[j][1]&&helpD22[i][0]!=0&&helpD22[i][1]!=0) {
                        priorityMark[helpD22[i][0]+1][helpD22[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD22[i][0] ==  helpC22A[j][0]&& helpD22[i][1] == helpC22A[j][1]&&helpD22[i][0]!=0&&helpD22[i][1]!=0) {
                        priorityMark[helpD22[i][0]+1][helpD22[i][1]-1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD22[i][0] ==  helpC11A[j][0]&& helpD22[i][1] == helpC11A[j][1]&&helpD22[i][0]!=0&&helpD22[i][1]!=0) {
                        priorityMark[helpD22[i][0]+1][helpD22[i][1]-1]+=fourpriority;
                    }
                }
            }
            // helpD11 was stepped by (+1,-1), so the mark goes to x - 1, y + 1. This is the last
            // of the eight first-group directions, after which the method prints its status line.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD11[i][0] ==  helpA11A[j][0]&& helpD11[i][1] == helpA11A[j][1]&&helpD11[i][0]!=0&&helpD11[i][1]!=0) {
                        priorityMark[helpD11[i][0]-1][helpD11[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD11[i][0] ==  helpA22A[j][0]&& helpD11[i][1] == helpA22A[j][1]&&helpD11[i][0]!=0&&helpD11[i][1]!=0) {
                        priorityMark[helpD11[i][0]-1][helpD11[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD11[i][0] ==  helpB11A[j][0]&& helpD11[i][1] == helpB11A[j][1]&&helpD11[i][0]!=0&&helpD11[i][1]!=0) {
                        priorityMark[helpD11[i][0]-1][helpD11[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD11[i][0] ==  helpB22A[j][0]&& helpD11[i][1] == helpB22A[j][1]&&helpD11[i][0]!=0&&helpD11[i][1]!=0) {
                        priorityMark[helpD11[i][0]-1][helpD11[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD11[i][0] ==  helpC22A[j][0]&& helpD11[i][1] == helpC22A[j][1]&&helpD11[i][0]!=0&&helpD11[i][1]!=0) {
                        priorityMark[helpD11[i][0]-1][helpD11[i][1]+1]+=fourpriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (helpD11[i][0] ==  helpC11A[j][0]&& helpD11[i][1] == helpC11A[j][1]&&helpD11[i][0]!=0&&helpD11[i][1]!=0) {
                        priorityMark[helpD11[i][0]-1][helpD11[i][1]+1]+=fourpriority;
                    }
                }
            }
            // Printed only on the level >= 2 path, after all 48 comparisons have run. It is
            // printed whether or not any match was found.
            System.out.println( "有进行跳四判断");
        }
        else
            System.out.println( "没有进行跳四判断");
    }
    /**
     * Steps each of lists A to D in both directions along its own axis with the 4..13 and 1..10
     * boxes. Each target is then compared with the raw piece positions of the other three lists. A
     * match adds singleJumpPriority to the target cell itself, not to the piece cell. A target
     * that equals pieces in several other lists is credited once per piece.
     */
    public static void markSingleJump(byte level,short[][]situation,short[][]pieceListA,short[][]pieceListB,short[][]pieceListC,short[][]pieceListD,
                                      short PieceCountA,short PieceCountB,short PieceCountC,short PieceCountD,int[][]priorityMark,int singleJumpPriority){
        if(level>=2){
            short[][]helpA1=new short[8][2];
            short[][]helpA2=new short[8][2];
            short[][]helpB1=new short[8][2];
            short[][]helpB2=new short[8][2];
            short[][]helpC1=new short[8][2];
            short[][]helpC2=new short[8][2];
            short[][]helpD1=new short[8][2];
            short[][]helpD2=new short[8][2];
            // These are the same eight box and direction choices as in markAdjacentJumps, so both
            // methods see the same candidate cells for a given situation.
            short[][]helpA11=collectStepTargets(pieceListA,situation,1,0,4,13,0,14,PieceCountA);
            short[][]helpA22=collectStepTargets(pieceListA,situation,-1,0,1,10,0,14,PieceCountA);
            short[][]helpB11=collectStepTargets(pieceListB,situation,0,1,0,14,4,13,PieceCountB);
            short[][]helpB22=collectStepTargets(pieceListB,situation,0,-1,0,14,1,10,PieceCountB);
            short[][]helpC11=collectStepTargets(pieceListC,situation,1,1,4,13,4,13,PieceCountC);
            short[][]helpC22=collectStepTargets(pieceListC,situation,-1,-1,1,10,1,10,PieceCountC);
            short[][]helpD11=collectStepTargets(pieceListD,situation,1,-1,4,13,1,10,PieceCountD);
            short[][]helpD22=collectStepTargets(pieceListD,situation,-1,1,1,10,4,13,PieceCountD);
            // The outer loop reads rows 0 to 7 of the step result. The inner loop reads exactly
            // PieceCountB rows of the caller's list, so a count larger than that list's length
            // throws.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountB; j++) {
                    // Unlike markJumpFour, this method does not filter out padding rows. A (0,0)
                    // row of helpA11 therefore matches any counted pieceListB entry stored at
                    // (0,0).
                    if (helpA11[i][0] == pieceListB[j][0] && helpA11[i][1] == pieceListB[j][1]) {
                        // The cell credited is the step target, which collectStepTargets only kept
                        // because situation held 0 there.
                        priorityMark[helpA11[i][0]][helpA11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountC; j++) {
                    if (helpA11[i][0] == pieceListC[j][0] && helpA11[i][1] == pieceListC[j][1] ) {
                        priorityMark[helpA11[i][0]][helpA11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountD; j++) {
                    if (helpA11[i][0] == pieceListD[j][0] && helpA11[i][1] == pieceListD[j][1]) {
                        priorityMark[helpA11[i][0]][helpA11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            // helpA22, the backward x step, goes through the same three comparisons against the B,
            // C and D piece lists.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountB; j++) {
                    if (helpA22[i][0] == pieceListB[j][0] && helpA22[i][1] == pieceListB[j][1]) {
                     priorityMark[helpA22[i][0]][helpA22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountC; j++) {
                    if (helpA22[i][0] == pieceListC[j][0] && helpA22[i][1] == pieceListC[j][1]) {
                        priorityMark[helpA22[i][0]][helpA22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountD; j++) {
                    if (helpA22[i][0] == pieceListD[j][0] && helpA22[i][1] == pieceListD[j][1]) {
                        priorityMark[helpA22[i][0]][helpA22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            // The B targets along y are matched against the A, C and D piece positions. helpB11
            // and helpB22 each take three loops.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountA; j++) {
                    if (helpB11[i][0] == pieceListA[j][0] && helpB11[i][1] == pieceListA[j][1]) {
                        priorityMark[helpB11[i][0]][helpB11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountC; j++) {
                    if (helpB11[i][0] == pieceListC[j][0] && helpB11[i][1] == pieceListC[j][1]) {
                        priorityMark[helpB11[i][0]][helpB11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountD; j++) {
                    if (helpB11[i][0] == pieceListD[j][0] && helpB11[i][1] == pieceListD[j][1]) {
                        priorityMark[helpB11[i][0]][helpB11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountA; j++) {
                    if (helpB22[i][0] == pieceListA[j][0] && helpB22[i][1] == pieceListA[j][1]) {
                        priorityMark[helpB22[i][0]][helpB22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountC; j++) {
                    if (helpB22[i][0] == pieceListC[j][0] && helpB22[i][1] == pieceListC[j][1] ) {
                        priorityMark[helpB22[i][0]][helpB22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountD; j++) {
                    if (helpB22[i][0] == pieceListD[j][0] && helpB22[i][1] == pieceListD[j][1]) {
                        priorityMark[helpB22[i][0]][helpB22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            // The (1,1) and (-1,-1) targets of list C are checked against the A, B and D lists.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountA; j++) {
                    if (helpC11[i][0] == pieceListA[j][0] && helpC11[i][1] == pieceListA[j][1]) {
                        priorityMark[helpC11[i][0]][helpC11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountB; j++) {
                    if (helpC11[i][0] == pieceListB[j][0] && helpC11[i][1] == pieceListB[j][1]) {
                        priorityMark[helpC11[i][0]][helpC11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountD; j++) {
                    if (helpC11[i][0] == pieceListD[j][0] && helpC11[i][1] == pieceListD[j][1]) {
                        priorityMark[helpC11[i][0]][helpC11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountA; j++) {
                    if (helpC22[i][0] == pieceListA[j][0] && helpC22[i][1] == pieceListA[j][1]) {
                        priorityMark[helpC22[i][0]][helpC22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountB; j++) {
                    if (helpC22[i][0] == pieceListB[j][0] && helpC22[i][1] == pieceListB[j][1]) {
                        priorityMark[helpC22[i][0]][helpC22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountD; j++) {
                    if (helpC22[i][0] == pieceListD[j][0] && helpC22[i][1] == pieceListD[j][1]) {
                        priorityMark[helpC22[i][0]][helpC22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            // The D targets, stepped by (1,-1) and (-1,1), are checked against the A, B and C
            // lists. This completes the 24 comparison loops.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountA; j++) {
                    if (helpD11[i][0] == pieceListA[j][0] && helpD11[i][1] == pieceListA[j][1]) {
                        priorityMark[helpD11[i][0]][helpD11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountB; j++) {
                    if (helpD11[i][0] == pieceListB[j][0] && helpD11[i][1] == pieceListB[j][1]) {
                        priorityMark[helpD11[i][0]][helpD11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountC; j++) {
                    if (helpD11[i][0] == pieceListC[j][0] && helpD11[i][1] == pieceListC[j][1]) {
                        priorityMark[helpD11[i][0]][helpD11[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountA; j++) {
                    if (helpD22[i][0] == pieceListA[j][0] && helpD22[i][1] == pieceListA[j][1]) {
                        priorityMark[helpD22[i][0]][helpD22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountB; j++) {
                    if (helpD22[i][0] == pieceListB[j][0] && helpD22[i][1] == pieceListB[j][1]) {
                        priorityMark[helpD22[i][0]][helpD22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < PieceCountC; j++) {
                    if (helpD22[i][0] == pieceListC[j][0] && helpD22[i][1] == pieceListC[j][1]) {
                        priorityMark[helpD22[i][0]][helpD22[i][1]]+=singleJumpPriority;
                    }
                }
            }
            // Printed after all comparisons when level is at least 2. The else branch prints a
            // different line and leaves priorityMark unchanged.
            System.out.println( "进行单跳判断");
        }
        else
            System.out.println("没有进行单跳判断");
    }
    // 重置所有棋子列表和计数
    public static void resetPieces() {
        // Counts are cleared first, so any later reader that stops at the count sees every list as
        // empty, whatever its rows still hold.
        pieceCountA = 0; pieceCountB = 0; pieceCountC = 0; pieceCountD = 0;
        pieceCountE = 0; pieceCountF = 0; pieceCountG = 0; pieceCountH = 0;
        pieceCountI = 0; pieceCountJ = 0; pieceCountK = 0; pieceCountL = 0;
        pieceCountM = 0; pieceCountN = 0; pieceCountO = 0; pieceCountP = 0;
        // The loop runs to 10, so only rows 0 to 9 of each 40-row list are set to (0,0). Rows 10
        // to 39 keep whatever they held before.
        for (int i = 0; i < 10; i++) {
            pieceListA[i][0] = 0; pieceListA[i][1] = 0;
            pieceListB[i][0] = 0; pieceListB[i][1] = 0;
            pieceListC[i][0] = 0; pieceListC[i][1] = 0;
            pieceListD[i][0] = 0; pieceListD[i][1] = 0;
            pieceListE[i][0] = 0; pieceListE[i][1] = 0;
            pieceListF[i][0] = 0; pieceListF[i][1] = 0;
            pieceListG[i][0] = 0; pieceListG[i][1] = 0;
            pieceListH[i][0] = 0; pieceListH[i][1] = 0;
            pieceListI[i][0] = 0; pieceListI[i][1] = 0;
            pieceListJ[i][0] = 0; pieceListJ[i][1] = 0;
            pieceListK[i][0] = 0; pieceListK[i][1] = 0;
            pieceListL[i][0] = 0; pieceListL[i][1] = 0;
            pieceListM[i][0] = 0; pieceListM[i][1] = 0;
            pieceListN[i][0] = 0; pieceListN[i][1] = 0;
            pieceListO[i][0] = 0; pieceListO[i][1] = 0;
            pieceListP[i][0] = 0; pieceListP[i][1] = 0;
        }
    }
    // 生成目标点列表
    public static short[][] collectJumpTargets(short[][] colA, short[][] colB, short[][] situation,
                                               int dxA, int dyA, int dxB, int dyB,
                                               int xMin, int xMax, int yMin, int yMax,
                                               int colACount, int colBCount) {
        // 初始化目标点数组
        short[][] target = new short[20][2];
        // A cell qualifies when a colA piece stepped by (dxA, dyA) and a colB piece stepped by (dxB,
        // dyB) land on it. For each list, the step cell must lie in [xMin, xMax] x [yMin, yMax],
        // and both the step cell and the cell one step further must be 0 in situation. One
        // bounding box applies to both lists.
        short pointCount = 0;
        // The step arrays are sized by the counts, so they can hold every qualifying piece. A
        // count of 0 gives an empty array and a result that is all (0,0) padding.
        short[][] stepsA = new short[colACount][2];
        // stepsB is sized by colBCount the same way. Either count must not exceed its list's
        // length, or the reads of colA[i] or colB[i] throw.
        short[][] stepsB = new short[colBCount][2];
        // These counts track how many rows of stepsA and stepsB were filled. The matching loop
        // reads only those rows, so unused zero rows of the step arrays never produce a (0,0)
        // target.
        int stepCountA=0;
        int stepCountB=0;
        for(int i=0;i<colACount;i++){
            // The range tests come first so situation is indexed only after the step cell is known
            // to be inside the box. The cell one step further, (x + 2*dxA, y + 2*dyA), is not
            // range-tested. It stays inside situation only because every caller leaves a cell of
            // margin; for example, xMax 13 with dxA = +1 reads up to x 14.
            if (colA[i][0] + dxA >=xMin&&colA[i][0] + dxA <=xMax&&colA[i][1] + dyA <=yMax&&colA[i][1] + dyA >=yMin&&situation[colA[i][0] + dxA][colA[i][1] + dyA] == 0 && situation[colA[i][0] + dxA + dxA][colA[i][1] + dyA + dyA] == 0) {
                // The stepped coordinate is stored, not the piece itself. It already lies inside
                // the box, so the short cast does not change its value.
                stepsA[stepCountA][0]=(short) (colA[i][0] + dxA);
                stepsA[stepCountA][1]=(short) (colA[i][1] + dyA);
                stepCountA++;
            }
        }
        // List B gets the same box and two-cell emptiness test, using its own step (dxB, dyB).
        for(int i=0;i<colBCount;i++){
            // Example from the first markDoubleJumpThree call: colB piece (6,5) with dxB = 0, dyB
            // = 1 and box y 4..13 gives (6,6) if situation[6][6] and situation[6][7] are 0.
            if (colB[i][0] + dxB >=xMin&&colB[i][0] + dxB <=xMax&&colB[i][1] + dyB <=yMax&&colB[i][1] + dyB >=yMin&&situation[colB[i][0] + dxB][colB[i][1] + dyB] == 0 && situation[colB[i][0] + dxB + dxB][colB[i][1] + dyB + dyB] == 0) {
                stepsB[stepCountB][0]=(short)(colB[i][0] + dxB);
                stepsB[stepCountB][1]=(short)(colB[i][1] + dyB);
                stepCountB++;
            }
        }
        // 遍历两个棋子列表，寻找有效目标点
        for (int i=0; i < stepCountA; i++) {
            // Every pair with equal cells emits one row, so duplicates multiply. With A pieces
            // (5,6) and (7,6) stepping by (+1,0) and (-1,0) onto (6,6), and one B piece also
            // reaching (6,6), the cell is emitted twice. Note that one call uses a single
            // direction per list, so this needs two A entries stepped the same way onto one cell.
            for (int j=0; j < stepCountB; j++) {
                // At most 20 targets are kept, the rows that the callers read.
                if (stepsA[i][0] == stepsB[j][0] && stepsA[i][1] == stepsB[j][1] && pointCount < 20) {
                    target[pointCount][0] = stepsA[i][0];
                    target[pointCount][1] = stepsA[i][1];
                    pointCount++;
                }
            }
        }
        // Rows from pointCount to 19 stay (0,0). Callers detect the end of the real targets by
        // zero coordinates rather than by a returned count.
        return target;
    }
    // 生成目标点列表
    public static short[][] collectStepTargets(short[][] colA,  short[][]situation, int dx, int dy,int xMin, int xMax, int yMin, int yMax, int colACount) {
        // 初始化目标点数组
        short[][] target = new short[20][2];
        // Steps each of the first colACount pieces by (dx, dy). It keeps the step cell when it
        // lies in the box and both it and the cell beyond are 0 in situation. Example: piece (3,5)
        // with dx = -1, dy = 0 and box 2..9 x 0..14 gives (2,5) when situation[2][5] and
        // situation[1][5] are 0.
        short pointCount=0;
        // Like the two-list version, the steps buffer is sized by colACount. A count of 0 yields a
        // result of twenty (0,0) rows, and a negative count throws when the array is created.
        short[][] steps = new short[colACount][2];
        int stepCount=0;
        for(int i=0;i<colACount;i++){
            // Same order rule as in collectJumpTargets: bounds before indexing. The second cell
            // read, (x + 2*dx, y + 2*dy), relies on the caller's box leaving one cell of margin.
            // For example, xMin 1 with dx = -1 reads x 0.
            if (colA[i][0] + dx >=xMin&&colA[i][0] + dx <=xMax&&colA[i][1] + dy <=yMax&&colA[i][1] + dy >=yMin&&situation[colA[i][0] + dx][colA[i][1] + dy] == 0 && situation[colA[i][0] + dx + dx][colA[i][1] + dy + dy] == 0) {
                // Targets are stored in the order of the pieces in colA. Two pieces that step onto
                // the same cell both appear, and each is counted separately by every caller.
                steps[stepCount][0]=(short)(colA[i][0] + dx);
                steps[stepCount][1]=(short) (colA[i][1] + dy);
                stepCount++;
            }
        }
        // 把有效目标点复制到结果数组
        // At most 20 targets are kept, the rows that the callers read.
        for (int i=0; i < stepCount && pointCount < 20; i++) {
                    // Rows are copied in step order. With more than 20 qualifying pieces, only the
                    // first 20 reach the result and the rest are dropped.
                    target[pointCount][0] = steps[i][0];
                    target[pointCount][1] = steps[i][1];
                    pointCount++;
        }
        return target;
    }
    /**
     * Credits every empty step target of lists A to D, in both directions and with the 4..13 and
     * 1..10 boxes, with adjacentJumpPriority. No target is compared with anything. A cell is
     * credited once for each piece and direction that reaches it.
     */
    public static void markAdjacentJumps(byte level,int[][]priorityMark,short[][]situation,short[][]pieceListA,short[][]pieceListB,short[][]pieceListC,short[][]pieceListD,
                                    short PieceCountA,short PieceCountB,short PieceCountC,short PieceCountD ,int adjacentJumpPriority){
        // When level is below 2, nothing is computed or marked, and only a status line is printed.
        if (level >= 2) {
            short[][]helpA1=new short[8][2];
            short[][]helpA2=new short[8][2];
            short[][]helpB1=new short[8][2];
            short[][]helpB2=new short[8][2];
            short[][]helpC1=new short[8][2];
            short[][]helpC2=new short[8][2];
            short[][]helpD1=new short[8][2];
            short[][]helpD2=new short[8][2];
            // Positive steps use the 4..13 box and negative ones use 1..10. Axes a list is not
            // stepped along keep the full 0..14 range.
            short[][]helpA11=collectStepTargets(pieceListA,situation,1,0,4,13,0,14,PieceCountA);
            short[][]helpA22=collectStepTargets(pieceListA,situation,-1,0,1,10,0,14,PieceCountA);
            short[][]helpB11=collectStepTargets(pieceListB,situation,0,1,0,14,4,13,PieceCountB);
            short[][]helpB22=collectStepTargets(pieceListB,situation,0,-1,0,14,1,10,PieceCountB);
            short[][]helpC11=collectStepTargets(pieceListC,situation,1,1,4,13,4,13,PieceCountC);
            short[][]helpC22=collectStepTargets(pieceListC,situation,-1,-1,1,10,1,10,PieceCountC);
            short[][]helpD11=collectStepTargets(pieceListD,situation,1,-1,4,13,1,10,PieceCountD);
            short[][]helpD22=collectStepTargets(pieceListD,situation,-1,1,1,10,4,13,PieceCountD);
            // All 20 rows of each of the eight results are scanned. Example: pieceListA (5,6)
            // stepping by (+1,0) and pieceListB (6,5) stepping by (0,+1) both reach (6,6), so
            // priorityMark[6][6] gains adjacentJumpPriority twice. A row with either coordinate 0
            // is taken as padding and skipped.
            for(int k=0;k<20;k++){
                if(helpA11[k][0]!=0&&helpA11[k][1]!=0){
                    priorityMark[helpA11[k][0]][helpA11[k][1]]+=adjacentJumpPriority;
                }
                if(helpA22[k][0]!=0&&helpA22[k][1]!=0){
                    priorityMark[helpA22[k][0]][helpA22[k][1]]+=adjacentJumpPriority;
                }
                if(helpB11[k][0]!=0&&helpB11[k][1]!=0){
                    priorityMark[helpB11[k][0]][helpB11[k][1]]+=adjacentJumpPriority;
                }
                if(helpB22[k][0]!=0&&helpB22[k][1]!=0){
                    priorityMark[helpB22[k][0]][helpB22[k][1]]+=adjacentJumpPriority;
                }
                if(helpC11[k][0]!=0&&helpC11[k][1]!=0){
                    priorityMark[helpC11[k][0]][helpC11[k][1]]+=adjacentJumpPriority;
                }
                if(helpC22[k][0]!=0&&helpC22[k][1]!=0){
                    priorityMark[helpC22[k][0]][helpC22[k][1]]+=adjacentJumpPriority;
                }
                if(helpD11[k][0]!=0&&helpD11[k][1]!=0){
                    priorityMark[helpD11[k][0]][helpD11[k][1]]+=adjacentJumpPriority;
                }
                if(helpD22[k][0]!=0&&helpD22[k][1]!=0){
                    priorityMark[helpD22[k][0]][helpD22[k][1]]+=adjacentJumpPriority;
                }
            }
        }
        else System.out.println("level3难度");
    }
    /**
     * Finds empty cells that one step from a piece in one list and one step from a piece in a
     * different list both reach, and adds doubleJumpPriority for each such result row. It covers
     * all six pairings of lists A to D. Each pairing gets four calls, one for each combination of
     * forward or backward steps.
     */
    public static void markDoubleJumpThree(byte level,int[][]priorityMark,short[][]situation,short[][]pieceListA,short[][]pieceListB,short[][]pieceListC,short[][]pieceListD,
                                           short PieceCountA,short PieceCountB,short PieceCountC,short PieceCountD,int doubleJumpPriority){
        if(level>=2){
            short[][]helpA1=new short[8][2];
            short[][]helpA2=new short[8][2];
            short[][]helpB1=new short[8][2];
            short[][]helpB2=new short[8][2];
            short[][]helpC1=new short[8][2];
            short[][]helpC2=new short[8][2];
            short[][]helpD1=new short[8][2];
            short[][]helpD2=new short[8][2];
            short[][]helpA1A=new short[8][2];
            short[][]helpA2A=new short[8][2];
            short[][]helpB1A=new short[8][2];
            short[][]helpB2A=new short[8][2];
            short[][]helpC1A=new short[8][2];
            short[][]helpC2A=new short[8][2];
            short[][]helpD1A=new short[8][2];
            short[][]helpD2A=new short[8][2];
            short[][]helpA1B=new short[8][2];
            short[][]helpA2B=new short[8][2];
            short[][]helpB1B=new short[8][2];
            short[][]helpB2B=new short[8][2];
            short[][]helpC1B=new short[8][2];
            short[][]helpC2B=new short[8][2];
            short[][]helpD1B=new short[8][2];
            short[][]helpD2B=new short[8][2];

            // These are the A and B calls: A steps along x and B along y, under the four sign
            // combinations. Each call passes its own shared box, for example 4..13 by 4..13 when
            // both steps are positive.
            short[][]helpA11B=collectJumpTargets(pieceListA,pieceListB,situation,1,0,0,1,4,13,4,13,PieceCountA,PieceCountB);
            short[][]helpA11CD=collectJumpTargets(pieceListA,pieceListB,situation,1,0,0,-1,4,13,1,10,PieceCountA,PieceCountB);
            short[][]helpA22AB=collectJumpTargets(pieceListA,pieceListB,situation,-1,0,0,1,1,10,4,13,PieceCountA,PieceCountB);
            short[][]helpA22CD=collectJumpTargets(pieceListA,pieceListB,situation,-1,0,0,-1,1,10,1,10,PieceCountA,PieceCountB);
            // A with C. C steps by (1,1) or (-1,-1), and the box is narrowed on the side each step
            // moves toward. An example is x 4..10 when A steps +1 and C steps -1.
            short[][]helpA11GB=collectJumpTargets(pieceListA,pieceListC,situation,1,0,1,1,4,13,4,13,PieceCountA,PieceCountC);
            short[][]helpA11GD=collectJumpTargets(pieceListA,pieceListC,situation,1,0,-1,-1,4,10,1,10,PieceCountA,PieceCountC);
            short[][]helpA22GB=collectJumpTargets(pieceListA,pieceListC,situation,-1,0,1,1,4,10,4,13,PieceCountA,PieceCountC);
            short[][]helpA22GD=collectJumpTargets(pieceListA,pieceListC,situation,-1,0,-1,-1,1,10,1,10,PieceCountA,PieceCountC);
            // A with D. D steps by (-1,1) or (1,-1), so the x and y bounds for D's step cell are
            // set independently of A's direction.
            short[][]helpA11CB=collectJumpTargets(pieceListA,pieceListD,situation,1,0,-1,1,4,10,4,13,PieceCountA,PieceCountD);
            short[][]helpA11DD=collectJumpTargets(pieceListA,pieceListD,situation,1,0,1,-1,4,13,1,10,PieceCountA,PieceCountD);
            short[][]helpA22CB=collectJumpTargets(pieceListA,pieceListD,situation,-1,0,-1,1,1,10,4,13,PieceCountA,PieceCountD);
            short[][]helpA22DD=collectJumpTargets(pieceListA,pieceListD,situation,-1,0,1,-1,4,10,1,10,PieceCountA,PieceCountD);
            // B with C. B steps along y only, and the box in these calls is limited to x and y
            // values of at most 13.
            short[][]helpB11GB=collectJumpTargets(pieceListB,pieceListC,situation,0,1,1,1,1,10,1,10,PieceCountB,PieceCountC);
            short[][]helpB11GD=collectJumpTargets(pieceListB,pieceListC,situation,0,1,-1,-1,4,10,4,10,PieceCountB,PieceCountC);
            short[][]helpB22GB=collectJumpTargets(pieceListB,pieceListC,situation,0,-1,1,1,1,10,1,10,PieceCountB,PieceCountC);
            short[][]helpB22GD=collectJumpTargets(pieceListB,pieceListC,situation,0,-1,-1,-1,4,13,4,10,PieceCountB,PieceCountC);
            // B with D gives four calls. D's x and y signs are opposite, so each call mixes a low
            // and a high bound.
            short[][]helpB11CB=collectJumpTargets(pieceListB,pieceListD,situation,0,1,-1,1,1,10,4,13,PieceCountB,PieceCountD);
            short[][]helpB11DD=collectJumpTargets(pieceListB,pieceListD,situation,0,1,1,-1,4,13,4,10,PieceCountB,PieceCountD);
            short[][]helpB22CB=collectJumpTargets(pieceListB,pieceListD,situation,0,-1,-1,1,1,10,4,10,PieceCountB,PieceCountD);
            short[][]helpB22DD=collectJumpTargets(pieceListB,pieceListD,situation,0,-1,1,-1,4,13,1,10,PieceCountB,PieceCountD);
            // C with D: the two diagonal lists are paired with one another under all four sign
            // choices.
            short[][]helpC11CB=collectJumpTargets(pieceListC,pieceListD,situation,1,1,-1,1,4,10,4,13,PieceCountC,PieceCountD);
            short[][]helpC11DD=collectJumpTargets(pieceListC,pieceListD,situation,1,1,1,-1,4,13,4,10,PieceCountC,PieceCountD);
            short[][]helpC22CB=collectJumpTargets(pieceListC,pieceListD,situation,-1,-1,-1,1,1,10,4,10,PieceCountC,PieceCountD);
            short[][]helpC22DD=collectJumpTargets(pieceListC,pieceListD,situation,-1,-1,1,-1,4,10,1,10,PieceCountC,PieceCountD);
            // Each of the 24 result arrays is scanned in full. A cell found by several pairings or
            // sign combinations, or emitted twice within one result, gains doubleJumpPriority once
            // per row. A row with either coordinate 0 counts as padding and is skipped.
            for(int k=0;k<20;k++){
                if(helpA11B[k][0]!=0&&helpA11B[k][1]!=0){
                    priorityMark[helpA11B[k][0]][helpA11B[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpA11CD[k][0]!=0&&helpA11CD[k][1]!=0){
                    priorityMark[helpA11CD[k][0]][helpA11CD[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpA22AB[k][0]!=0&&helpA22AB[k][1]!=0){
                    priorityMark[helpA22AB[k][0]][helpA22AB[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpA22CD[k][0]!=0&&helpA22CD[k][1]!=0){
                    priorityMark[helpA22CD[k][0]][helpA22CD[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpA11GB[k][0]!=0&&helpA11GB[k][1]!=0){
                    priorityMark[helpA11GB[k][0]][helpA11GB[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpA11GD[k][0]!=0&&helpA11GD[k][1]!=0){
                    priorityMark[helpA11GD[k][0]][helpA11GD[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpA22GB[k][0]!=0&&helpA22GB[k][1]!=0){
                    priorityMark[helpA22GB[k][0]][helpA22GB[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpA22GD[k][0]!=0&&helpA22GD[k][1]!=0){
                    priorityMark[helpA22GD[k][0]][helpA22GD[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpA11CB[k][0]!=0&&helpA11CB[k][1]!=0){
                    priorityMark[helpA11CB[k][0]][helpA11CB[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpA11DD[k][0]!=0&&helpA11DD[k][1]!=0){
                    priorityMark[helpA11DD[k][0]][helpA11DD[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpA22CB[k][0]!=0&&helpA22CB[k][1]!=0){
                    priorityMark[helpA22CB[k][0]][helpA22CB[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpA22DD[k][0]!=0&&helpA22DD[k][1]!=0){
                    priorityMark[helpA22DD[k][0]][helpA22DD[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpB11GB[k][0]!=0&&helpB11GB[k][1]!=0){
                    priorityMark[helpB11GB[k][0]][helpB11GB[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpB11GD[k][0]!=0&&helpB11GD[k][1]!=0){
                    priorityMark[helpB11GD[k][0]][helpB11GD[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpB22GB[k][0]!=0&&helpB22GB[k][1]!=0){
                    priorityMark[helpB22GB[k][0]][helpB22GB[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpB22GD[k][0]!=0&&helpB22GD[k][1]!=0){
                    priorityMark[helpB22GD[k][0]][helpB22GD[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpB11CB[k][0]!=0&&helpB11CB[k][1]!=0){
                    priorityMark[helpB11CB[k][0]][helpB11CB[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpB11DD[k][0]!=0&&helpB11DD[k][1]!=0){
                    priorityMark[helpB11DD[k][0]][helpB11DD[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpB22CB[k][0]!=0&&helpB22CB[k][1]!=0){
                    priorityMark[helpB22CB[k][0]][helpB22CB[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpB22DD[k][0]!=0&&helpB22DD[k][1]!=0){
                    priorityMark[helpB22DD[k][0]][helpB22DD[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpC11CB[k][0]!=0&&helpC11CB[k][1]!=0){
                    priorityMark[helpC11CB[k][0]][helpC11CB[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpC11DD[k][0]!=0&&helpC11DD[k][1]!=0){
                    priorityMark[helpC11DD[k][0]][helpC11DD[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpC22CB[k][0]!=0&&helpC22CB[k][1]!=0){
                    priorityMark[helpC22CB[k][0]][helpC22CB[k][1]]+=doubleJumpPriority;
                }
            }
            for(int k=0;k<20;k++){
                if(helpC22DD[k][0]!=0&&helpC22DD[k][1]!=0){
                    priorityMark[helpC22DD[k][0]][helpC22DD[k][1]]+=doubleJumpPriority;
                }
            }
            // Printed after all 24 results have been applied. The else branch prints a different
            // line and leaves priorityMark as it was.
            System.out.println("有双跳三判断");
        }
        else System.out.println("没有双跳三判断");
    }
}
