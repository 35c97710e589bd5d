/*
 * Runs a 15×15 five-in-a-row game on a MIDP Canvas as a screen state machine driven by one
 * background thread. In every frame of at least 50 ms, the loop updates KeyInput, lets handleInput
 * act on the keys pressed for the current screen, advances animations and game-end checks in
 * updateState, and then repaints. paint draws only the screen chosen by the static state byte.
 * Moving between screens usually passes through state 2, where subState picks a loader that builds
 * panels and images one step per frame before it sets the target state, while prevState remembers
 * the screen that opened the current one so Back can return there. Each screen's images are loaded
 * on entry and set to null on exit, followed by System.gc, and score, play time, counters and
 * flags persist in the "score" and "myeffort" record stores.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class GameCanvas extends Canvas implements Runnable {
   /**
    * Shown on the first intro screens, as its top 250 rows while introState is 0 and in full while
    * introState is 1; releaseStartImages drops it when the cover is left.
    */
   Image soundPromptImage;
   Image quitImage;
   /**
    * Panel animated while introState is 2; the intro moves on to the cover only once its hidden
    * flag is false and, with sound on, the music player reports prepared.
    */
   GameBoardView menuPanel;
   /**
    * initCloudAnimation draws the cloud's height, speed and offsets from this generator.
    */
   public static Random random = new Random();
   BitmapFont fontSmall;
   BitmapFont fontLarge;
   MusicPlayer soundPlayer;
   /**
    * Chosen on the sound prompt and toggled in settings; every playMusic call passes it, so while
    * it is false no track starts.
    */
   boolean soundOn;
   /**
    * Side number handed to new GomokuGame instances: the free-play setup sets 1 or 2, most other
    * paths reset it to 1, and a value of 2 makes a reloaded record's move count one less.
    */
   public static byte playerSide = 1;
   /**
    * Difficulty 0..2, set by the free-play setup, by the level map, by puzzles (1) or by a loaded
    * record, and handed to MoveFinder through updateAiMove.
    */
   public static byte difficulty = 0;
   /**
    * Current screen, read by handleInput, updateState and paint each frame: 0 intro, 1 main menu,
    * 2 loading, 3 board, 4 pause menu, 5 result panel, 7 resume screen, 8 exchange steps, 9
    * saved-game slots, 10 free-play setup, 11 level map, 12 puzzle grid, 13 achievement pages, 14
    * info pages, 15 settings, 16 quit prompt, 17 quit image, 18 leave-game prompt. Other values
    * ignore keys and draw only the cleared screen. The constructor sets it to 0 before the thread
    * starts.
    */
   public static byte state = -2;
   /**
    * Screen that led to the current one, set just before most state changes. Screens 9, 14 and 15
    * go straight back to the board when it is 4, and enterMenuState skips restarting the menu
    * music when it is 0.
    */
   public static byte prevState = -1;
   /**
    * In this class it is read only while state is 2: 1 runs enterMenuState and 3 runs enterState.
    * The other values written elsewhere just match the target state.
    */
   public static byte subState = -3;
   /**
    * Intro sub-step: 0 is the splash for 30 frames, 1 waits for the sound yes/no keys, 2 animates
    * menuPanel, and 3 is the cover waiting for a start key.
    */
   public static byte introState = 0;
   /**
    * Passed to GomokuGame and to placeStone. The free-play menu item clears it, level and puzzle
    * games set it, and a loaded record restores it.
    */
   public static boolean playerFirst;
   /**
    * Turned on by the pause menu's hint item and off by the next placement, pause or 65536 press.
    * On the board it shows MoveFinder's blinking suggestion, or in mode 2 the loaded method
    * overlay.
    */
   boolean showHint;
   /**
    * While true, the next 16416, 32768 or 65536 press on the board only clears it. drawUndoOverlay
    * shows the tip while it is set, and puzzle games and reloaded mode-2 records turn it on.
    */
   boolean skipNextInput;
   /**
    * Persisted achievement flags. 0..2 are set when a mode 0, 1 or 2 game loads, 3 on saving a
    * game, 5..7 by board time and 8..23 in checkAchievements; flag 4 is only tested, on undo.
    * drawRules lists and scores all 24.
    */
   public static boolean[] achieved = new boolean[24];
   /**
    * Cleared, saved and loaded with the achievements; its length is part of the stored record
    * layout.
    */
   public boolean[] unlocked = new boolean[30];
   /**
    * Stones counted in the current game. The round display shows moveCount >> 1, and a value of 4
    * while the computer moves first opens the exchange steps.
    */
   public static int moveCount;
   /**
    * Selected saved-game slot, 0..4; the result panel's replay also reloads this slot.
    */
   public static int pageIndex;
   boolean[] menuFlags = new boolean[5];
   /**
    * Column and row of the stone placed in exchange step 2; accepting the exchange clears this
    * cell again.
    */
   public int[] savedPos1 = new int[2];
   /**
    * Column and row of the stone placed in exchange step 3; going back from the confirm step
    * clears it.
    */
   public int[] savedPos2 = new int[2];
   /**
    * Main menu item 0..6, wrapping both ways. It keeps its value during play, so the result panel
    * branches on it, and computeScoreDelta and checkAchievements give nothing for games started
    * from item 2, the saved-game list.
    */
   public static int menuCursor;
   public static int lastMenuCursor;
   /**
    * 0 is free play, 1 is the timed level-map game and 2 is a puzzle, while a saved slot reads -1
    * when empty. It picks the board picture, the countdown, the scoring and the mode-2 overlays.
    */
   public static int gameMode;
   /**
    * Pause menu item 0..6, wrapping; showPauseMenu puts it back to 0.
    */
   int selCol;
   /**
    * Free-play setup row: 0 edits the side, 1 edits the difficulty.
    */
   int subMenuRow;
   /**
    * Puzzle grid position: selRow 0..5 and gridCol 0..4 give file number gridCol * 6 + selRow + 1,
    * so 1..30.
    */
   int selRow;
   int gridCol;
   /**
    * Exchange step 0..4 while state is 8. drawConfirm shows a prompt for 0, 1 and 4 and nothing
    * for 2 and 3, when the player places stones.
    */
   int recordStep;
   /**
    * Board geometry from initGameState: cell (c, r) sits at c * cellSize + boardOffsetX, r *
    * cellSize + boardOffsetY, and stones pieceSize wide are drawn centred there.
    */
   short boardOffsetX;
   short boardOffsetY;
   short pieceSize;
   short cellSize;
   /**
    * Pixel anchor of the cursor box, recomputed from cursorCol and cursorRow on every board and
    * exchange frame.
    */
   int cursorPixelX;
   int cursorPixelY;
   /**
    * Board cursor, 0..14 on each axis, set back to the centre (7, 7) for each new game.
    */
   int cursorRow;
   int cursorCol;
   /**
    * Cell of MoveFinder's hint, drawn by drawTurnMarker while showHint is on outside mode 2.
    */
   int suggestX;
   int suggestY;
   /**
    * Loader counter: it grows by 10 per frame on the loading screen, selects the enterState or
    * enterMenuState case, and doubles as the loading bar width in pixels.
    */
   int loadProgress;
   /**
    * Cover frame counter 0..200 that blinks the start prompt.
    */
   int swayTicks;
   /**
    * Board frame counter 0..201 that drives the cursor, hint, winning-line and last-move blinks.
    */
   int blinkTicks;
   /**
    * Free-play setup frame counter that pulses the arrows.
    */
   int animTicks;
   /**
    * Frames counted after the game ends. A five-in-row result waits until it reaches 50, at least
    * 2.5 s at 50 ms per frame, and setting it to 50 makes the next check open the result panel.
    */
   int aiDelay;
   /**
    * Map screen frame counter that makes the finger bob.
    */
   int bannerTicks;
   /**
    * Cell of the computer's last move, -1 for none; drawLastComputerTips marks it until the game
    * ends.
    */
   int hintX;
   int hintY;
   /**
    * Seconds left for a move in mode 1. run lowers it once per 1000 ms of board frames, each
    * accepted placement refills it to 30, and handleMenuKey ends the game when it reaches 0.
    */
   public static int countdownSeconds;
   /**
    * Milliseconds gathered toward the next countdown second, 50 per board frame.
    */
   public static int countdownMillis;
   /**
    * Set to 1, 5 or 10 when playMillis passes its achievement thresholds.
    */
   int timerSeconds;
   /**
    * Counts board frames, one per frame rather than milliseconds; at 50 ms or more per frame,
    * 72000 counts is an hour or more. It is saved with the achievements.
    */
   int playMillis;
   /**
    * Counters saved with the achievements and tested in checkAchievements.
    */
   public static int gamesPlayed;
   public static int playerWins;
   public static int computerWins;
   public static int statF;
   /**
    * Set by hideNotify so that showNotify opens the resume screen.
    */
   public static boolean wasHidden = false;
   /**
    * Selected map level 0..4.
    */
   int levelIndex;
   /**
    * Level-map score, persisted in the score store; scoreLevel maps it to the reached level 0..4.
    */
   int score;
   /**
    * Last value returned by levelScore.
    */
   int levelScore;
   /**
    * Last change from computeScoreDelta, shown signed on the result sheet.
    */
   int scoreDelta;
   /**
    * Cloud position, speed and second-half offsets, randomised by initCloudAnimation.
    */
   int bannerX;
   int bannerY;
   int bannerSpeed;
   int bannerDropY;
   int bannerDropX;
   /**
    * Achievement page 0..7, three entries per page.
    */
   int rulePage;
   /**
    * Info screen row 0..3: GameTexts.introTexts pages, rulesTexts, the three hand-ban pictures,
    * and aboutTexts.
    */
   int focusRow;
   int introPage;
   int handBanPage;
   /**
    * True while an info page is open; arrows then turn pages instead of moving focusRow.
    */
   boolean selectingPage;
   /**
    * Splash frame counter.
    */
   int introTicks;
   FiveLink midlet;
   Thread loopThread;
   /**
    * Model for the current game, replaced by a new GomokuGame whenever a game starts or a saved
    * list is opened.
    */
   GomokuGame board;
   GameBoardView introPanel;
   /**
    * Main menu panel, built at menu loader step 20 and restarted after each cursor move.
    */
   GameBoardView menuPanelBack;
   /**
    * Result panel, built at game loader step 20. While its hidden flag is true, drawExchangePanel
    * paints the panel view and the state 5 keys are ignored; once it is false the result images
    * show.
    */
   GameBoardView exchangePanel;
   /**
    * Pause panel, built at game loader step 30 and restarted by showPauseMenu; the pause labels
    * draw only while it is not hidden.
    */
   GameBoardView pausePanel;
   /**
    * Free-play setup panel, created by loadPatternImages and dropped by releasePatternImages.
    */
   GameBoardView patternPanel;
   Image coverImage;
   Image buttonFont;
   Image buttonImage;
   Image menuImage;
   Image blackMenuFont;
   Image whiteMenuFont;
   Image lnkBoard;
   Image plumBoard;
   Image currentBox;
   Image hadFiveTips;
   Image lastComputerTips;
   Image exchangeBlack;
   Image exchangeRuleFont;
   Image exchangeYN;
   Image exchangeSure;
   Image undoRegret;
   Image tips;
   Image oldGameAgain;
   Image oldGameLoading;
   Image oldGameAgainFont;
   Image oldGameAgainId;
   Image oldGameAgainPattern;
   Image number;
   Image loading1;
   Image loading2;
   Image pauseRedFont;
   Image pauseWhiteFont;
   Image patternBackground;
   Image freedomFont1;
   Image freedomFont2;
   Image freedomFont0;
   Image arrow;
   Image isEndFont;
   Image mapBackground;
   Image finger;
   Image house;
   Image masterFont;
   Image masterLevel;
   Image masterInfo;
   Image masterTitle;
   Image masterNumber;
   Image masterOpenFont;
   Image title;
   Image cloud;
   /**
    * Strip of 14 equal frames: frames 0..9 are chosen through GraphicsUtil's digit helpers, and
    * frames 10..13 are used as fixed glyphs.
    */
   Image digitImage;
   Image scoreTable;
   Image scoreFont;
   Image rulesAux;
   Image rulesTitle;
   Image rulesBody;
   Image achieveIcons;
   Image achieveFont;
   Image withFont;
   Image withInfoBlack;
   Image withInfoYellow;
   Image withChoose;
   Image handBan1;
   Image handBan2;
   Image handBan3;
   Image gameSetFont;
   Image musicSetFont;
   Image sureImage;
   /**
    * Filled at game loader step 50 by splitting piece.png; step 60 copies its two frames into
    * stoneImages.
    */
   Image[] pieceImages = new Image[2];
   /**
    * Indexed by board cell value: 1 and 2 hold stone images, and 0 means an empty cell that is
    * never drawn.
    */
   Image[] stoneImages = new Image[3];
   /**
    * Mode-2 overlay frames; a board-view cell value v draws frame v - 1.
    */
   Image[] methodImages = new Image[20];
   Image pauseImage;
   /**
    * Set by pauseGame. It stops the board clocks and makes onSystemResume open the resume screen,
    * and it is cleared only when that screen is left.
    */
   public static boolean pausedBySystem;
   /**
    * Last track started with sound on; it is replayed when the resume screen is left.
    */
   public static byte lastMusic;
   /**
    * Last state other than 7, recorded after every update so that the resume screen can return to
    * it.
    */
   public static byte lastState;

   /**
    * Returns what FiveLink.instance.platformRequest reports; any exception is printed and turned
    * into false.
    */
   public static boolean openUrl(String url) {
      try {
         if (!FiveLink.instance.platformRequest(url)) {
            return false;
         }
         return true;
      } catch (Exception e) {
         System.out.println(e);
         return false;
      }
   }

   /**
    * Sets up in a fixed order. The screen size goes into GraphicsUtil first so that later layout
    * code can read it, then the states become 0, the start images and panels load and the defaults
    * are set. The flags are cleared before loadAchievements, so a missing record leaves them
    * false. The fonts, the music player and the saved score follow, and the frame thread starts
    * last with every field above assigned.
    */
   public GameCanvas(FiveLink midlet) {
      setFullScreenMode(true);
      this.midlet = midlet;
      GraphicsUtil.screenWidth = this.getWidth();
      GraphicsUtil.screenHeight = this.getHeight();
      prevState = 0;
      subState = 0;
      state = 0;
      pauseImage = GraphicsUtil.loadImage("/images/pause.png");
      this.soundPromptImage = GraphicsUtil.loadImage("/yn.png");
      this.loadInitialImages();
      this.initGameState();
      this.clearFlags();
      this.loadAchievements();
      fontSmall = new BitmapFont("/data/font.dat", true);
      fontLarge = new BitmapFont("/data/font1.dat", true);
      soundPlayer = new MusicPlayer();
      this.loadScore();
      if (this.loopThread == null) {
         this.loopThread = new Thread(this);
         this.loopThread.start();
      }
   }

   /**
    * Stops and releases the music if it is playing and sets pausedBySystem, which halts the board
    * clocks; the screen changes only when onSystemResume or showNotify moves to state 7.
    */
   public void pauseGame() {
      pausedBySystem = true;
      if (soundPlayer.isPlaying()) {
         soundPlayer.stop();
         soundPlayer.release();
      }
   }

   /**
    * Opens the resume screen only after pauseGame; leaving that screen restarts lastMusic.
    */
   public void onSystemResume() {
      if (pausedBySystem) {
         state = 7;
      }
   }

   /**
    * After hideNotify, coming back into view lands on the resume screen instead of the live board.
    */
   @Override
   public void showNotify() {
      if (wasHidden) {
         state = 7;
      }
   }

   @Override
   public void hideNotify() {
      // wasHidden is cleared only when the resume screen is left with the 65536 key.
      wasHidden = true;
      // The music is stopped and released as well; leaving the resume screen starts lastMusic
      // again.
      if (soundPlayer.isPlaying()) {
         soundPlayer.stop();
         soundPlayer.release();
      }
   }

   /**
    * Runs first in each frame so that KeyInput's state is updated before handleInput reads
    * lastPressed. elapsed is the previous frame's time, 0 on the first frame.
    */
   protected void tick(long elapsed) {
      KeyInput.update(elapsed);
   }

   /**
    * Key presses and releases only reach KeyInput here; handleInput acts on them on the frame
    * thread.
    */
   @Override
   protected void keyPressed(int keyCode) {
      KeyInput.onPress(keyCode);
   }

   @Override
   protected void keyReleased(int keyCode) {
      KeyInput.onRelease(keyCode);
   }

   /**
    * Frame loop: KeyInput update, handleInput, updateState, then repaint with serviceRepaints so
    * that painting finishes before the sleep. A frame shorter than 50 ms is padded to 50 ms, and a
    * longer one is still reported to tick as 50. An exception from any step prints a message and
    * ends the loop and the thread.
    */
   @Override
   public void run() {
      long total = 0L;
      long handleEnd = 0L;

      try {
         while (true) {
            long tStart = System.currentTimeMillis();

            this.tick(total);
            this.handleInput();
            this.updateState(total);
            this.repaint();
            this.serviceRepaints();

            // Time spent on this frame's work; it becomes the elapsed value for the next frame.
            total = System.currentTimeMillis() - tStart;
            // frame time is capped at 50 ms
            if (50L > total) {
               Thread.sleep(50L - total);
            } else {
               total = 50L;
            }

            // The clocks run only on the board screen, state 3, so not under the pause menu, the
            // result panel or the resume screen, and not from pauseGame until the resume screen
            // is left.
            if (state == 3 && state != 7 && !pausedBySystem) {
               // Mode 1 adds 50 ms per frame, so 20 board frames remove one second:
               // countdownMillis 950 + 50 = 1000 lowers countdownSeconds and starts again from 0.
               if (gameMode == 1) {
                  countdownMillis += 50;
                  if (countdownMillis >= 1000) {
                     countdownSeconds--;
                     countdownMillis = 0;
                  }
               }

               // Board time for the achievements counts in every mode.
               this.updatePlayTimeTicks();
            }
         }
      } catch (Exception e) {
         System.out.println("线程出错----------------");
         return;
      }
   }

   /**
    * Per-frame work of the current screen: intro timers, panel animations, one loader step in
    * state 2, blink counters, the timeout and game-over checks on the board, and the cloud on the
    * map.
    */
   private void updateState(long total) {
      switch (state) {
         case 0:
            switch (introState) {
               case 0:
                  this.introTicks++;
                  // 30 splash frames, at least 1.5 s, before the sound prompt.
                  if (this.introTicks >= 30) {
                     introState = 1;
                  }
                  break;
               case 2:
                  this.menuPanel.update(total);
                  // Moves on once the panel is no longer hidden and, with sound on, the player is
                  // prepared; the menu track 0 then replaces the logo track.
                  if (!this.menuPanel.hidden && soundOn && soundPlayer.isPrepared() || !this.menuPanel.hidden && !soundOn) {
                     this.playMusic(soundOn, (byte)0);
                     introState = 3;
                  }
                  break;
               case 3:
                  // Counts 0..200 and wraps; paint blinks the prompt from it.
                  swayTicks = swayTicks >= 200 ? 0 : swayTicks + 1;
                  this.introPanel.update(total);
                  break;
               default:
                  break;
            }
            break;
         case 1:
            menuPanelBack.update(total);
            break;
         case 2:
            switch (subState) {
               case 1:
                  // subState 1 builds the main menu, and loadProgress selects the step.
                  this.enterMenuState(this.loadProgress, (byte)1);
                  break;
               case 3:
                  // subState 3 builds the game screen; gameMode is passed so that step 40 picks
                  // the board picture.
                  this.enterState(this.loadProgress, (byte)3, (byte)gameMode);
                  break;
               default:
                  break;
            }
            break;
         case 3:
            blinkTicks = blinkTicks > 200 ? 0 : blinkTicks + 1;
            // The timeout check runs before checkGameOver in the same frame, so an expired clock
            // shows the result at once.
            this.handleMenuKey(countdownSeconds, gameMode);
            this.checkGameOver();
            break;
         case 4:
            pausePanel.update(total);
            break;
         case 5:
            exchangePanel.update(total);
            break;
         case 10:
            animTicks = animTicks > 200 ? 0 : animTicks + 1;
            patternPanel.update(total);
            break;
         case 11:
            bannerTicks = bannerTicks > 200 ? 0 : bannerTicks + 1;
            // Once the cloud has passed the right edge by its full width a new cloud is started
            // from the left; until then it moves bannerSpeed pixels a frame.
            if (bannerX > GraphicsUtil.screenWidth + cloud.getWidth()) {
               this.initCloudAnimation();
               break;
            }
            bannerX += bannerSpeed;
            break;
         default:
            break;
      }

      // Keeping 7 out of lastState lets the resume screen restore the screen that was showing
      // before it.
      if (state != 7) {
         lastState = state;
      }
   }

   /**
    * Turns touch into keys: a tap in the 60×60 bottom-left corner is sent as key code -6 and one
    * in the bottom-right corner as -7, while other taps do nothing.
    */
   @Override
   protected void pointerPressed(int pX, int pY) {
      if (pX > 0 && pX < 60 && pY < GraphicsUtil.screenHeight && pY > GraphicsUtil.screenHeight - 60) {
         this.keyPressed(-6);
         return;
      }

      if (pX < GraphicsUtil.screenWidth && pX > GraphicsUtil.screenWidth - 60 && pY < GraphicsUtil.screenHeight && pY > GraphicsUtil.screenHeight - 60) {
         this.keyPressed(-7);
         return;
      }
   }

   /**
    * Acts on KeyInput.lastPressed for the current state. The masks are tested in a fixed order per
    * screen and on most screens only the first match acts, so one frame runs at most one action
    * there.
    */
   private void handleInput() {
      switch (state) {
         case 0:
            switch (introState) {
               case 1:
                  // 32768 turns sound on and starts track 2, while 65536 leaves it off; both go on
                  // to introState 2.
                  if ((KeyInput.lastPressed & 32768) != 0) {
                     try {
                        introState = 2;
                        soundOn = true;
                        this.playMusic(soundOn, (byte)2);
                     } catch (Exception e) {
                        System.out.println("" + e);
                     }
                  } else if ((KeyInput.lastPressed & 65536) != 0) {
                     soundOn = false;
                     introState = 2;
                  }
                  break;
               case 3:
                  // Leaving the cover frees the intro images and loads the loading bar. prevState
                  // becomes 0, which tells enterMenuState not to restart the menu music already
                  // playing.
                  if ((KeyInput.lastPressed & 16416) != 0) {
                     this.releaseStartImages();
                     this.loadLoadingImages();
                     prevState = state;
                     state = 2;
                     subState = 1;
                  }
                  break;
               default:
                  break;
            }
            break;
         case 1:
            if ((KeyInput.lastPressed & 16416) != 0) {
               // Items 0, 1, 3 and 4 swap the menu images for that screen's images directly,
               // without the loading screen. Item 2 builds a GomokuGame with side 0 to read the
               // saved records.
               switch (menuCursor) {
                  case 0:
                     this.releaseMenuOnlyImages();
                     this.loadPatternImages();
                     // Free play starts with no countdown and playerFirst false.
                     countdownSeconds = 0;
                     playerFirst = false;
                     prevState = state;
                     state = 10;
                     subState = 10;
                     break;
                  case 1:
                     this.releaseMenuOnlyImages();
                     this.loadMapImages();
                     this.initCloudAnimation();
                     prevState = state;
                     state = 11;
                     subState = 11;
                     break;
                  case 2:
                     this.releaseMenuOnlyImages();
                     this.loadOldGameImages();
                     board = new GomokuGame(this, (byte)0, playerFirst);
                     board.loadGame();
                     prevState = state;
                     state = 9;
                     subState = 9;
                     break;
                  case 3:
                     this.releaseMenuOnlyImages();
                     this.loadSettingImages();
                     prevState = state;
                     state = 15;
                     subState = 15;
                     break;
                  case 4:
                     this.releaseMenuOnlyImages();
                     this.loadRecordImages();
                     focusRow = 0;
                     prevState = state;
                     state = 14;
                     subState = 14;
                     break;
                  case 5:
                     // Item 5 calls openUrl with a fixed string and then quits whatever it
                     // returns.
                     openUrl("  ");
                     FiveLink.quitApp();
                     break;
                  case 6:
                     // Item 6 stops the music before the quit prompt; declining there plays it
                     // again.
                     if (soundOn) {
                        soundPlayer.stop();
                     }

                     prevState = state;
                     state = 16;
                     subState = 16;
                     break;
                  default:
                     break;
               }
            } else if ((KeyInput.lastPressed & 1028) != 0) {
               // Moving up from item 0 wraps to 6 and moving down from 6 wraps to 0;
               // lastMenuCursor keeps the item that was left.
               lastMenuCursor = menuCursor;
               menuCursor = menuCursor > 0 ? --menuCursor : 6;
               this.resetMenuPanel(menuCursor, lastMenuCursor);
            } else if ((KeyInput.lastPressed & 2304) != 0) {
               lastMenuCursor = menuCursor;
               menuCursor = menuCursor < 6 ? ++menuCursor : 0;
               this.resetMenuPanel(menuCursor, lastMenuCursor);
            } else if ((KeyInput.lastPressed & 32768) != 0) {
            } else if ((KeyInput.lastPressed & 65536) != 0) {
            }
            break;
         case 3:
            if ((KeyInput.lastPressed & 4112) != 0) {
               // Cursor moves clamp to the 15×15 board, 0..14 on each axis.
               cursorCol = cursorCol <= 0 ? 0 : cursorCol - 1;
            } else if ((KeyInput.lastPressed & 8256) != 0) {
               cursorCol = cursorCol >= 14 ? 14 : cursorCol + 1;
            } else if ((KeyInput.lastPressed & 1028) != 0) {
               cursorRow = cursorRow <= 0 ? 0 : cursorRow - 1;
            } else if ((KeyInput.lastPressed & 2304) != 0) {
               cursorRow = cursorRow >= 14 ? 14 : cursorRow + 1;
            } else if ((KeyInput.lastPressed & 16416) != 0) {
               // A placement press does nothing after game over. While the undo tip or
               // skipNextInput is showing, the press is used up instead, so the press that
               // dismisses a tip never places a stone.
               if (board.isGameOver()) {
                  return;
               }

               if (board.isUndoUsed()) {
                  board.setUndoUsed(false);
                  return;
               }

               if (skipNextInput) {
                  skipNextInput = false;
                  return;
               }

               showHint = false;
               // placeStone returns false for an occupied cell; then nothing else happens and the
               // computer does not move.
               if (board.placeStone(cursorCol, cursorRow, playerFirst)) {
                  // In mode 1 each accepted move refills the 30-second clock.
                  if (gameMode == 1) {
                     countdownSeconds = 30;
                  }

                  // With the computer moving first and moveCount at 4, the exchange steps (state
                  // 8) open instead of a computer reply. The exchange images load here because
                  // state 8 has no loader.
                  if (board.isComputerFirst() && moveCount == 4) {
                     System.out.println("切换到交换界面");
                     board.initPlayers(true);
                     this.loadExchangeImages();
                     prevState = state;
                     state = 8;
                  } else {
                     this.updateAiMove(difficulty, playerFirst);
                  }
               } else {
                  System.out.println("------此处有子--------------");
               }
            } else if ((KeyInput.lastPressed & 32768) != 0) {
               if (board.isGameOver()) {
                  return;
               }

               if (skipNextInput) {
                  skipNextInput = false;
                  return;
               }

               showHint = false;
               // Clearing the undo flag first stops the undo tip from using up the first press
               // back on the board.
               board.setUndoUsed(false);
               this.showPauseMenu();
               prevState = state;
               subState = 4;
               state = 4;
            } else if ((KeyInput.lastPressed & 65536) != 0) {
               if (board.isGameOver()) {
                  return;
               }

               if (skipNextInput) {
                  skipNextInput = false;
                  return;
               }

               // The 65536 key first closes an open hint and undoes only when there is none. hintX
               // and hintY are cleared so that no last-move mark points at a removed stone.
               if (showHint) {
                  showHint = false;
               } else {
                  hintX = -1;
                  hintY = -1;
                  board.undoMove(board.getBoard());
                  // Achievement 4 is saved on undo only when it is already on.
                  if (achieved[4]) {
                     this.saveAchievements();
                  }
               }
            }

            // For example, cursorCol 7 gives 7 * 14 + 21 + 1 = 120.
            cursorPixelX = cursorCol * cellSize + boardOffsetX + 1;
            cursorPixelY = cursorRow * cellSize + boardOffsetY + 1;
            break;
         case 4:
            // Left and right wrap over the seven pause items; up and down are ignored.
            if ((KeyInput.lastPressed & 4112) != 0) {
               selCol = selCol <= 0 ? 6 : selCol - 1;
               break;
            }

            if ((KeyInput.lastPressed & 8256) != 0) {
               selCol = selCol >= 6 ? 0 : selCol + 1;
               break;
            }

            if ((KeyInput.lastPressed & 1028) != 0 || (KeyInput.lastPressed & 2304) != 0) {
               break;
            }

            // 49184 covers both the 32768 and the 16416 bits, so either key picks the selected
            // item.
            if ((KeyInput.lastPressed & 49184) != 0) {
               switch (selCol) {
                  case 0:
                     this.releasePauseImages();
                     prevState = state;
                     subState = 3;
                     state = 3;
                     break;
                  case 1:
                     this.releasePauseImages();
                     // Item 1 concedes. The five-in-row flag that gets set depends on the human
                     // player's type, the computer is recorded as winner, and aiDelay 50 lets
                     // checkGameOver open the result panel on the next frame.
                     aiDelay = 50;
                     if (board.humanPlayer.getType() == 1) {
                        board.setPlayerFiveInRow(true);
                     } else {
                        board.setComputerFiveInRow(true);
                     }

                     board.setPlayerWon(false);
                     board.setComputerWon(true);
                     board.setGameOver(true);
                     prevState = state;
                     subState = 3;
                     state = 3;
                     break;
                  case 2: {
                     this.releasePauseImages();
                     prevState = state;
                     subState = 3;
                     state = 3;
                     showHint = true;
                     // Outside mode 2 the hint asks MoveFinder for the current player's move at
                     // difficulty 0 and keeps it in suggestX and suggestY.
                     if (gameMode != 2) {
                        Point point = MoveFinder.chooseMove(board.currentPlayer, board, (byte)0, gameMode);
                        suggestX = point.x;
                        suggestY = point.y;
                        break;
                     }

                     // In mode 2 the hint is the puzzle file: gridCol 2 and selRow 3 give 2 * 6 +
                     // 3 + 1 = 16, so /files/16.nnd is copied into the board view that drawBoard
                     // overlays.
                     String fileNumber = "" + (gridCol * 6 + selRow + 1);
                     board.copyBoard(board.getBoardView(),
                              board.loadBoardFromResource("/files/" + fileNumber + ".nnd"));
                     break;
                  }
                  case 3:
                     // Item 3 opens the saved slots with prevState 4, which makes that screen save
                     // the current game instead of loading one.
                     this.loadOldGameImages();
                     board.loadGame();
                     prevState = state;
                     subState = 9;
                     state = 9;
                     break;
                  case 4:
                     // Item 4 keeps the board images, so Back in settings returns straight to
                     // state 3.
                     this.loadSettingImages();
                     prevState = state;
                     subState = 15;
                     state = 15;
                     break;
                  case 5:
                     // Item 5 opens the info screen, whose Back returns directly to the board when
                     // it was opened from here.
                     this.releasePauseImages();
                     this.releaseLoadingImages();
                     this.loadRecordImages();
                     focusRow = 0;
                     prevState = state;
                     state = 14;
                     subState = 14;
                     break;
                  case 6:
                     // Item 6 asks before leaving the game, and prevState stays as it was.
                     state = 18;
                     break;
                  default:
                     break;
               }
               break;
            }

            // 65536 resumes the game.
            if ((KeyInput.lastPressed & 65536) != 0) {
               this.releasePauseImages();
               prevState = state;
               subState = 3;
               state = 3;
            }
            break;
         case 5:
            // Result panel keys act only once exchangePanel.hidden is false. 32768 plays again in
            // the kind of game menuCursor started: 0 a new free game, 1 a new level game after
            // saving the score, 2 the saved record in slot pageIndex.
            if ((KeyInput.lastPressed & 32768) != 0) {
               if (exchangePanel.hidden) {
                  return;
               }

               // The finished game's end state and win line are cleared before the board is
               // replaced or reloaded.
               board.setGameOver(false);
               board.clearWinLine(board.getWinLine());
               switch (menuCursor) {
                  case 0:
                     this.releaseExchangeImagesLite();
                     board = new GomokuGame(this, playerSide, playerFirst);
                     // exchangePanel.hidden goes back to true, so the next result starts with the
                     // panel view again.
                     moveCount = 1;
                     recordStep = 0;
                     cursorRow = 7;
                     cursorCol = 7;
                     hintX = -1;
                     hintY = -1;
                     exchangePanel.hidden = true;
                     prevState = state;
                     subState = 3;
                     state = 3;
                     break;
                  case 1:
                     this.releaseExchangeImagesLite();
                     this.saveScore();
                     board = new GomokuGame(this, playerSide, playerFirst);
                     moveCount = 1;
                     countdownSeconds = 30;
                     recordStep = 0;
                     cursorRow = 7;
                     cursorCol = 7;
                     hintX = -1;
                     hintY = -1;
                     exchangePanel.hidden = true;
                     prevState = state;
                     subState = 3;
                     state = 3;
                     break;
                  case 2:
                     this.releaseExchangeImagesLite();
                     board = new GomokuGame(this, (byte)0, playerFirst);
                     board.loadGame();
                     moveCount = 0;
                     cursorRow = 7;
                     cursorCol = 7;
                     hintX = -1;
                     hintY = -1;
                     // Restores the record's first-move flag, side, difficulty and mode. With side
                     // 2 the stored move count is reduced by one, e.g. 9 becomes 8.
                     playerFirst = board.isRecordPlayerFirst(pageIndex);
                     playerSide = (byte)board.getRecordPlayerSide(pageIndex);
                     difficulty = (byte)board.getRecordDifficulty(pageIndex);
                     moveCount = playerSide <= 1 ? board.getRecordMoveCount(pageIndex)
                              : board.getRecordMoveCount(pageIndex) - 1;
                     board.startGame(playerSide, playerFirst);
                     gameMode = board.getRecordMode(pageIndex);
                     skipNextInput = gameMode == 2;
                     // The slot's snapshot becomes the live board, and the move history is
                     // cleared.
                     board.copyBoard(board.getBoard(), board.getSnapshot(pageIndex));
                     board.clearHistory();
                     countdownSeconds = gameMode == 1 ? 30 : 0;
                     // An empty slot reads mode -1; the method returns here, leaving the result
                     // screen up and skipping checkAchievements.
                     if (gameMode == -1) {
                        return;
                     }

                     this.releaseOldGameImages();
                     this.loadLoadingImages();
                     prevState = state;
                     subState = 3;
                     state = 3;
                     break;
                  default:
                     break;
               }

               // checkAchievements itself does nothing when menuItem is 2.
               this.checkAchievements(playerWins, computerWins, gamesPlayed, statF, menuCursor);
               break;
            }

            // 65536 goes back to the choosing screen of the same kind, freeing the game images
            // first: the free-play setup, the level map after saving the score, or the saved-slot
            // list.
            if ((KeyInput.lastPressed & 65536) != 0) {
               if (exchangePanel.hidden) {
                  return;
               }

               board.setGameOver(false);
               board.clearWinLine(board.getWinLine());
               switch (menuCursor) {
                  case 0:
                     this.releaseExchangeImagesLite();
                     this.releaseGameImages();
                     this.loadPatternImages();
                     moveCount = 0;
                     recordStep = 0;
                     cursorRow = 7;
                     cursorCol = 7;
                     hintX = -1;
                     hintY = -1;
                     prevState = state;
                     subState = 10;
                     state = 10;
                     break;
                  case 1:
                     this.releaseExchangeImagesLite();
                     this.saveScore();
                     this.releaseGameImages();
                     this.loadMapImages();
                     moveCount = 0;
                     recordStep = 0;
                     cursorRow = 7;
                     cursorCol = 7;
                     hintX = -1;
                     hintY = -1;
                     prevState = state;
                     subState = 11;
                     state = 11;
                     break;
                  case 2:
                     this.releaseExchangeImagesLite();
                     this.releaseGameImages();
                     this.loadOldGameImages();
                     moveCount = 0;
                     cursorRow = 7;
                     cursorCol = 7;
                     hintX = -1;
                     hintY = -1;
                     board = new GomokuGame(this, playerSide, playerFirst);
                     board.loadGame();
                     prevState = state;
                     state = 9;
                     subState = 9;
                     break;
                  default:
                     break;
               }

               this.checkAchievements(playerWins, computerWins, gamesPlayed, statF, menuCursor);
            }
            break;
         case 7:
            // Leaving the resume screen clears both pause flags, returns to the screen in
            // lastState and restarts the last track when sound is on.
            if ((KeyInput.lastPressed & 65536) != 0) {
               wasHidden = false;
               pausedBySystem = false;
               state = lastState;
               this.playMusic(soundOn, lastMusic);
            }
            break;
         case 8:
            if ((KeyInput.lastPressed & 4112) != 0) {
               cursorCol = cursorCol <= 0 ? 0 : cursorCol - 1;
            } else if ((KeyInput.lastPressed & 8256) != 0) {
               cursorCol = cursorCol >= 14 ? 14 : cursorCol + 1;
            } else if ((KeyInput.lastPressed & 1028) != 0) {
               cursorRow = cursorRow <= 0 ? 0 : cursorRow - 1;
            } else if ((KeyInput.lastPressed & 2304) != 0) {
               cursorRow = cursorRow >= 14 ? 14 : cursorRow + 1;
            } else if ((KeyInput.lastPressed & 32768) != 0) {
               // On the confirm step (4), 32768 accepts: the player is switched, the step-2 stone
               // is removed, the computer replies and play resumes on the board as side 1. On
               // steps 0 and 1 it only advances the step and marks the computer's turn pending.
               if (recordStep == 4) {
                  board.switchPlayer();
                  board.setCell(savedPos1[0], savedPos1[1], 0, board.getBoard());
                  this.updateAiMove(difficulty, playerFirst);
                  this.releaseExchangeImages();
                  playerSide = 1;
                  state = 3;
               } else if (recordStep == 0 || recordStep == 1) {
                  recordStep++;
                  board.aiTurnPending = true;
               }
            } else if ((KeyInput.lastPressed & 65536) != 0) {
               // On step 0, 65536 declines: the players are set up without the exchange, the
               // computer moves and the board returns. On step 4 it goes back to step 2 and clears
               // both placed stones, and on step 1 it advances.
               if (recordStep == 0) {
                  board.initPlayers(false);
                  this.updateAiMove(difficulty, playerFirst);
                  state = 3;
                  board.aiTurnPending = false;
               } else if (recordStep == 4) {
                  recordStep = 2;
                  board.setCell(savedPos1[0], savedPos1[1], 0, board.getBoard());
                  board.setCell(savedPos2[0], savedPos2[1], 0, board.getBoard());
               } else if (recordStep == 1) {
                  recordStep++;
               }
            } else if ((KeyInput.lastPressed & 16416) != 0) {
               // 16416 advances step 1 and places the stones of steps 2 and 3, on empty cells
               // only. On step 4 it accepts like 32768, but without changing playerSide.
               switch (recordStep) {
                  case 1:
                     recordStep++;
                     break;
                  case 2:
                     if (!board.isOccupied(cursorCol, cursorRow)) {
                        // The step-2 stone is written straight into the board array with the
                        // current player's type; only the step-3 stone is counted in moveCount and
                        // added to the move list.
                        board.setCell(cursorCol, cursorRow, (short)board.currentPlayer.getType(), board.getBoard());
                        recordStep++;
                        savedPos1[0] = cursorCol;
                        savedPos1[1] = cursorRow;
                        System.out.println("记录第一次");
                     }
                     break;
                  case 3:
                     if (!board.isOccupied(cursorCol, cursorRow)) {
                        board.setCell(cursorCol, cursorRow, (short)board.currentPlayer.getType(), board.getBoard());
                        recordStep++;
                        moveCount++;
                        board.addMove(cursorCol, cursorRow);
                        savedPos2[0] = cursorCol;
                        savedPos2[1] = cursorRow;
                        System.out.println("记录第二次");
                     }
                     break;
                  case 4:
                     board.switchPlayer();
                     board.setCell(savedPos1[0], savedPos1[1], 0, board.getBoard());
                     this.updateAiMove(difficulty, playerFirst);
                     this.releaseExchangeImages();
                     state = 3;
                     break;
                  default:
                     break;
               }
            }

            // Same anchor formula as on the board screen.
            cursorPixelX = cursorCol * cellSize + boardOffsetX + 1;
            cursorPixelY = cursorRow * cellSize + boardOffsetY + 1;
            break;
         case 9:
            // Left and right are ignored; up and down clamp pageIndex to the five slots.
            if ((KeyInput.lastPressed & 4112) != 0 || (KeyInput.lastPressed & 8256) != 0) {
               break;
            }

            if ((KeyInput.lastPressed & 1028) != 0) {
               pageIndex = pageIndex <= 0 ? 0 : pageIndex - 1;
               break;
            }

            if ((KeyInput.lastPressed & 2304) != 0) {
               pageIndex = pageIndex >= 4 ? 4 : pageIndex + 1;
               break;
            }

            // Back goes from the pause menu straight to the board, and from the main menu (1) or
            // the result panel (5) through the menu loader; other prevState values leave the state
            // unchanged.
            if ((KeyInput.lastPressed & 65536) != 0) {
               this.releaseOldGameImages();
               if (prevState == 4) {
                  prevState = state;
                  subState = 3;
                  state = 3;
                  break;
               }

               if (prevState != 1 && prevState != 5) {
                  break;
               }

               prevState = state;
               subState = 1;
               state = 2;
               break;
            }

            if ((KeyInput.lastPressed & 49184) != 0) {
               // When opened from pause, selecting saves. The board is copied into snapshot slot
               // pageIndex with its mode, first-move flag, side, move count and difficulty,
               // saveGame writes it, and achievement 3 is set and saved. The list stays open.
               if (prevState == 4) {
                  board.copyBoard(board.getSnapshot(pageIndex), board.getBoard());
                  board.recordMove(gameMode, pageIndex, playerFirst, playerSide, moveCount, difficulty);
                  board.saveGame();
                  achieved[3] = true;
                  if (achieved[3]) {
                     this.saveAchievements();
                  }
                  break;
               }

               if (prevState != 1 && prevState != 5) {
                  break;
               }

               // When opened from the menu or the result panel, selecting loads the slot the same
               // way as the result panel's replay and then runs the game loader (state 2, subState
               // 3).
               board = new GomokuGame(this, (byte)0, playerFirst);
               board.loadGame();
               playerFirst = board.isRecordPlayerFirst(pageIndex);
               playerSide = (byte)board.getRecordPlayerSide(pageIndex);
               difficulty = (byte)board.getRecordDifficulty(pageIndex);
               moveCount = playerSide <= 1 ? board.getRecordMoveCount(pageIndex)
                        : board.getRecordMoveCount(pageIndex) - 1;
               board.startGame(playerSide, playerFirst);
               gameMode = board.getRecordMode(pageIndex);
               skipNextInput = gameMode == 2;
               board.copyBoard(board.getBoard(), board.getSnapshot(pageIndex));
               board.clearHistory();
               countdownSeconds = gameMode == 1 ? 30 : 0;
               // An empty slot keeps the list showing.
               if (gameMode == -1) {
                  return;
               }

               this.releaseOldGameImages();
               this.loadLoadingImages();
               prevState = state;
               subState = 3;
               state = 2;
            }
            break;
         case 10:
            if ((KeyInput.lastPressed & 4112) != 0) {
               // Row 0 picks the side (left for 1, right for 2). Row 1 picks difficulty 0..2,
               // which updateAiMove later passes to MoveFinder.
               if (subMenuRow == 0) {
                  playerSide = 1;
                  break;
               }
               difficulty = difficulty <= 0 ? (byte)0 : (byte)(difficulty - 1);
               break;
            }

            if ((KeyInput.lastPressed & 8256) != 0) {
               if (subMenuRow == 0) {
                  playerSide = 2;
                  break;
               }
               difficulty = difficulty >= 2 ? (byte)2 : (byte)(difficulty + 1);
               break;
            }

            if ((KeyInput.lastPressed & 1028) != 0) {
               subMenuRow = subMenuRow <= 0 ? 0 : subMenuRow - 1;
               break;
            }

            if ((KeyInput.lastPressed & 2304) != 0) {
               subMenuRow = subMenuRow >= 1 ? 1 : subMenuRow + 1;
               break;
            }

            // Either select key creates the game with the chosen side and starts the mode-0
            // loader; the difficulty stays in the static field for updateAiMove.
            if ((KeyInput.lastPressed & 49184) != 0) {
               board = new GomokuGame(this, playerSide, playerFirst);
               this.releasePatternImages();
               gameMode = 0;
               prevState = state;
               subState = 3;
               state = 2;
               break;
            }

            // 65536 resets the side and difficulty to their defaults and reloads the main menu.
            if ((KeyInput.lastPressed & 65536) != 0) {
               this.releasePatternImages();
               playerSide = 1;
               difficulty = 0;
               prevState = state;
               subState = 1;
               state = 2;
            }
            break;
         case 11:
            if ((KeyInput.lastPressed & 4112) != 0 || (KeyInput.lastPressed & 8256) != 0) {
               break;
            }

            // On the map, 1028 raises levelIndex and 2304 lowers it, both clamped to 0..4.
            if ((KeyInput.lastPressed & 1028) != 0) {
               levelIndex = levelIndex >= 4 ? 4 : levelIndex + 1;
               break;
            }

            if ((KeyInput.lastPressed & 2304) != 0) {
               levelIndex = levelIndex <= 0 ? 0 : levelIndex - 1;
               break;
            }

            if ((KeyInput.lastPressed & 49184) != 0) {
               // levels above the reached score level are locked
               if (this.scoreLevel(score) < levelIndex) {
                  // With score 450, scoreLevel gives 2, so levels 0..2 start and levelIndex 3 or 4
                  // stops here.
                  return;
               }

               // Level to difficulty: 0→0, 1 and 2→1, 3 and 4→2. Level games are mode 1 with a
               // 30-second clock, the player first on side 1.
               difficulty = (byte)(levelIndex == 0 ? 0 : levelIndex == 1 ? 1 : levelIndex == 2 ? 1
                        : levelIndex == 3 ? 2 : levelIndex == 4 ? 2 : 0);
               countdownSeconds = 30;
               playerFirst = true;
               playerSide = 1;
               this.releaseMapImages();
               this.loadLoadingImages();
               board = new GomokuGame(this, (byte)1, playerFirst);
               gameMode = 1;
               prevState = state;
               state = 2;
               subState = 3;
               break;
            }

            if ((KeyInput.lastPressed & 65536) != 0) {
               this.releaseMapImages();
               this.loadLoadingImages();
               playerSide = 1;
               difficulty = 0;
               prevState = state;
               subState = 1;
               state = 2;
            }
            break;
         case 12:
            // Left and right move selRow 0..5 and up and down move gridCol 0..4; the pause hint
            // turns this pair into a file number 1..30.
            if ((KeyInput.lastPressed & 4112) != 0) {
               selRow = selRow <= 0 ? 0 : selRow - 1;
               break;
            }

            if ((KeyInput.lastPressed & 8256) != 0) {
               selRow = selRow >= 5 ? 5 : selRow + 1;
               break;
            }

            if ((KeyInput.lastPressed & 1028) != 0) {
               gridCol = gridCol <= 0 ? 0 : gridCol - 1;
               break;
            }

            if ((KeyInput.lastPressed & 2304) != 0) {
               gridCol = gridCol >= 4 ? 4 : gridCol + 1;
               break;
            }

            if ((KeyInput.lastPressed & 65536) != 0) {
               this.releaseScoreImages();
               prevState = state;
               subState = 1;
               state = 2;
               break;
            }

            // A puzzle starts in mode 2 with difficulty 1, no clock and skipNextInput on, so the
            // first key on the board closes the tip drawn by drawUndoOverlay.
            if ((KeyInput.lastPressed & 49184) != 0) {
               this.releaseScoreImages();
               this.loadLoadingImages();
               difficulty = 1;
               countdownSeconds = 0;
               playerFirst = true;
               board = new GomokuGame(this, (byte)1, playerFirst);
               gameMode = 2;
               skipNextInput = true;
               prevState = state;
               state = 2;
               subState = 3;
            }
            break;
         case 13:
            if ((KeyInput.lastPressed & 4112) != 0) {
               rulePage = rulePage <= 0 ? 0 : rulePage - 1;
               break;
            }

            if ((KeyInput.lastPressed & 8256) != 0) {
               rulePage = rulePage >= 7 ? 7 : rulePage + 1;
               break;
            }

            // Only a 65536 press without an up or down bit leaves; any other key is ignored.
            if ((KeyInput.lastPressed & 1028) != 0 || (KeyInput.lastPressed & 2304) != 0
                     || (KeyInput.lastPressed & 65536) == 0) {
               break;
            }

            // Leaving resets the page and reloads the main menu.
            this.releaseRulesImages();
            this.loadLoadingImages();
            rulePage = 0;
            prevState = state;
            subState = 1;
            state = 2;
            break;
         case 14:
            if ((KeyInput.lastPressed & 4112) != 0) {
               // With a page open, left and right turn pages: row 0 has four (introPage 0..3) and
               // row 2 has three (handBanPage 0..2).
               if (selectingPage) {
                  if (focusRow == 2) {
                     handBanPage = handBanPage <= 0 ? 0 : handBanPage - 1;
                     break;
                  }

                  if (focusRow == 0) {
                     introPage = introPage <= 0 ? 0 : introPage - 1;
                  }
                  break;
               }
               return;
            }

            if ((KeyInput.lastPressed & 8256) != 0) {
               if (selectingPage) {
                  if (focusRow == 2) {
                     handBanPage = handBanPage >= 2 ? 2 : handBanPage + 1;
                     break;
                  }

                  if (focusRow == 0) {
                     introPage = introPage >= 3 ? 3 : introPage + 1;
                  }
                  break;
               }
               return;
            }

            if ((KeyInput.lastPressed & 1028) != 0) {
               if (selectingPage) {
                  return;
               }

               focusRow = focusRow <= 0 ? 0 : focusRow - 1;
               break;
            }

            if ((KeyInput.lastPressed & 2304) != 0) {
               if (selectingPage) {
                  return;
               }

               focusRow = focusRow >= 3 ? 3 : focusRow + 1;
               break;
            }

            // Back closes an open page and resets both page counters. With no page open it leaves,
            // to the board when opened from pause and otherwise through the menu loader.
            if ((KeyInput.lastPressed & 65536) != 0) {
               if (!selectingPage) {
                  if (prevState == 4) {
                     this.releaseRecordImages();
                     this.loadLoadingImages();
                     handBanPage = 0;
                     introPage = 0;
                     prevState = state;
                     subState = 3;
                     state = 3;
                     break;
                  }

                  this.releaseRecordImages();
                  this.loadLoadingImages();
                  handBanPage = 0;
                  introPage = 0;
                  prevState = state;
                  subState = 1;
                  state = 2;
                  break;
               }

               handBanPage = 0;
               introPage = 0;
               selectingPage = false;
               break;
            }

            // Either select key opens the page of focusRow.
            if ((KeyInput.lastPressed & 49184) != 0) {
               selectingPage = true;
            }
            break;
         case 15:
            // Any key in the 32116 mask toggles music. Turning it on starts track 1 when settings
            // were opened from pause and track 0 otherwise; turning it off stops and releases the
            // player.
            if ((KeyInput.lastPressed & 32116) != 0) {
               if (!soundOn) {
                  soundOn = true;
                  this.playMusic(soundOn, prevState == 4 ? (byte)1 : (byte)0);
                  break;
               }

               soundOn = false;
               if (soundPlayer.isPlaying()) {
                  soundPlayer.stop();
                  soundPlayer.release();
               }
               break;
            }

            // Back returns to the board when opened from pause, otherwise through the menu loader.
            if ((KeyInput.lastPressed & 65536) != 0) {
               if (prevState == 4) {
                  this.releaseSettingImages();
                  prevState = state;
                  subState = 3;
                  state = 3;
                  break;
               }

               this.releaseSettingImages();
               this.loadLoadingImages();
               prevState = state;
               subState = 1;
               state = 2;
            }
            break;
         case 16:
            // Declining the quit resumes the music when sound is on and returns to the menu, whose
            // images were kept.
            if ((KeyInput.lastPressed & 32768) != 0) {
               if (soundOn) {
                  soundPlayer.play();
               }

               prevState = state;
               state = 1;
               subState = 1;
               break;
            }

            // Confirming frees the menu images and shows quitApp.png, which is loaded only once.
            if ((KeyInput.lastPressed & 65536) != 0) {
               this.releaseMenuOnlyImages();
               if (quitImage == null) {
                  quitImage = GraphicsUtil.loadImage("/quitApp.png");
               }

               prevState = state;
               state = 17;
               subState = 17;
            }
            break;
         case 17:
            // 32768 calls openUrl before quitting; 65536 quits directly.
            if ((KeyInput.lastPressed & 32768) != 0) {
               openUrl("  ");
               FiveLink.quitApp();
               break;
            }

            if ((KeyInput.lastPressed & 65536) != 0) {
               FiveLink.quitApp();
            }
            break;
         case 18:
            // 32768 returns to the game. 65536 frees the game images, resets the cursor and
            // counters and loads the main menu.
            if ((KeyInput.lastPressed & 32768) != 0) {
               state = 3;
               break;
            }

            if ((KeyInput.lastPressed & 65536) != 0) {
               this.releaseGameImages();
               moveCount = 0;
               recordStep = 0;
               cursorRow = 7;
               cursorCol = 7;
               hintX = -1;
               hintY = -1;
               prevState = state;
               subState = 1;
               state = 2;
            }
            break;
         default:
            break;
      }
   }

   /**
    * Clears the screen and draws only the current state's screen, from the images put in place by
    * that state's loader or entry code.
    */
   @Override
   protected void paint(Graphics g) {
      GraphicsUtil.clearScreen(g);
      switch (state) {
         case 0:
            switch (introState) {
               case 0:
                  // Splash: only the top 250 rows of the prompt image; introState 1 shows the
                  // whole image.
                  GraphicsUtil.drawImageRegion(g, this.soundPromptImage, 0, 0, this.soundPromptImage.getWidth(), 250,
                           0, 0, 0, 0);
                  break;
               case 1:
                  GraphicsUtil.drawImageRegion(g, this.soundPromptImage, 0, 0, this.soundPromptImage.getWidth(),
                           this.soundPromptImage.getHeight(), 0, 0, 0, 0);
                  break;
               case 2:
                  this.menuPanel.paint(g);
                  break;
               case 3:
                  this.drawCover(g);
                  // The start prompt is visible for 6 frames out of every 12.
                  if (swayTicks % 12 <= 5) {
                     g.drawImage(sureImage, GraphicsUtil.screenWidth - sureImage.getWidth() >> 1,
                              GraphicsUtil.screenHeight - sureImage.getHeight() - 20, 0);
                  }
                  break;
               default:
                  break;
            }
            break;
         case 1:
            this.drawMenuBg(g);
            menuPanelBack.paint(g);
            this.drawMenuButtons(g, true, menuCursor);
            break;
         case 2:
            this.drawLoading(g);
            break;
         case 3:
            // Board layers in order: the board and its stones, the hint stone, the bottom bar,
            // footer labels 0 and 1, the winning-line marks, the last computer move, the clock and
            // rounds, and the puzzle tip.
            this.drawBoard(g, (byte)gameMode, showHint);
            if (showHint && gameMode != 2) {
               this.drawTurnMarker(g, suggestX, suggestY, board.isComputerFirst(), board.aiTurnPending);
            }

            this.drawBottomBar(g, gameMode);
            this.drawFooterButtons(g, (byte)0);
            this.drawHadFiveTips(g, board.getWinLine());
            this.drawLastComputerTips(g, hintX, hintY, board.isGameOver());
            this.drawScoreNumbers(g, moveCount, countdownSeconds, gameMode, exchangePanel.hidden);
            this.drawUndoOverlay(g, skipNextInput);
            break;
         case 4:
            this.drawBoard(g, (byte)gameMode, showHint);
            // Pause screen: the board under the panel, then the items, the bar and footer labels 2
            // and 3.
            pausePanel.paint(g);
            this.drawPauseItems(g);
            this.drawBottomBar(g, gameMode);
            this.drawFooterButtons(g, (byte)2);
            this.drawScoreNumbers(g, moveCount, countdownSeconds, gameMode, exchangePanel.hidden);
            break;
         case 5:
            this.drawBoard(g, (byte)gameMode, showHint);
            this.drawBottomBar(g, gameMode);
            this.drawFooterButtons(g, (byte)2);
            // Result screen. drawScoreNumbers returns early in mode 1 once the panel view has
            // given way to the score sheet.
            this.drawExchangePanel(g, exchangePanel.hidden, gameMode, score,
                     scoreDelta, this.scoreLevel(score));
            this.drawScoreNumbers(g, moveCount, countdownSeconds, gameMode, exchangePanel.hidden);
            break;
         case 7:
            // Resume screen: the pause image centred across from mid-height down, with a label in
            // the bottom-right corner.
            g.drawImage(pauseImage, GraphicsUtil.screenWidth - pauseImage.getWidth() >> 1,
                     GraphicsUtil.screenHeight >> 1, 0);
            fontSmall.drawString("返回", GraphicsUtil.screenWidth - 24, GraphicsUtil.screenHeight - 17,
                     16777215, g);
            break;
         case 8:
            this.drawBoard(g, (byte)gameMode, showHint);
            this.drawConfirm(g, recordStep);
            this.drawScoreNumbers(g, moveCount, countdownSeconds, gameMode, exchangePanel.hidden);
            this.drawBottomBar(g, gameMode);
            this.drawFooterButtons(g, (byte)2);
            break;
         case 9:
            this.drawOldGameScreen(g);
            this.drawFooterButtons(g, (byte)2);
            break;
         case 10:
            this.drawFreedomScreen(g);
            this.drawFooterButtons(g, (byte)2);
            break;
         case 11:
            // Map card arguments: finger offset (16, -20), house x 34, 165, 92, 27, 147 and y 189,
            // 170, 129, 100, 63 for levels 0..4, bannerTicks for the bob, then the name, level,
            // info, gap, title, score, target and locked-text positions. The locked title row is
            // levelIndex, and the target is the next threshold from levelScore.
            this.drawMasterCard(g, levelIndex, 16, -20, 34, 165, 92, 27, 147, 189, 170, 129, 100, 63,
                     bannerTicks, 8, 3, 172, 3, 8, 270, 108, 27, 78, 188, 115, 15, 281, 167, 276,
                     this.scoreLevel(score), levelIndex, score, this.levelScore(this.scoreLevel(score)));
            this.drawCloud(g, bannerX, bannerY, bannerDropY, bannerDropX);
            break;
         case 12:
            this.drawFooterButtons(g, (byte)2);
            break;
         case 13:
            this.drawRules(g, achieved);
            break;
         case 14:
            this.drawSubScreen(g, focusRow, selectingPage, introPage, handBanPage);
            break;
         case 15:
            this.drawSettingsScreen(g, soundOn);
            break;
         case 16:
            // The text x assumes a width of 84 px to centre it; the leave-game prompt below uses
            // 60.
            fontSmall.drawString("是否退出游戏？", GraphicsUtil.screenWidth - 84 >> 1,
                     GraphicsUtil.screenHeight >> 1, -1, g);
            fontSmall.drawString("否", 4, GraphicsUtil.screenHeight - 16, -1, g);
            fontSmall.drawString("是", GraphicsUtil.screenWidth - 16, GraphicsUtil.screenHeight - 16,
                     -1, g);
            break;
         case 17:
            g.drawImage(quitImage, 0, 0, 0);
            break;
         case 18:
            fontSmall.drawString("是否返回？", GraphicsUtil.screenWidth - 60 >> 1,
                     GraphicsUtil.screenHeight >> 1, -1, g);
            fontSmall.drawString("否", 4, GraphicsUtil.screenHeight - 16, -1, g);
            fontSmall.drawString("是", GraphicsUtil.screenWidth - 16, GraphicsUtil.screenHeight - 16,
                     -1, g);
            break;
         default:
            break;
      }
   }

   public void handleMenuKey(int seconds, int mode) {
      // running out of time in timed mode loses the game
      if (seconds <= 0 && mode == 1) {
         // aiDelay 50 means the checkGameOver call that follows in updateState, which adds 1
         // first, opens the result in this same frame. The five-in-row flag that gets set follows
         // isComputerFirst, and the computer is recorded as winner either way.
         aiDelay = 50;
         if (board.isComputerFirst()) {
            board.setComputerFiveInRow(true);
         } else {
            board.setPlayerFiveInRow(true);
         }

         board.setPlayerWon(false);
         board.setComputerWon(true);
         board.setGameOver(true);
      }
   }

   /**
    * Runs every board frame and acts only after game over. Branches are tried in order: computer
    * five, player five, draw, forbidden. The two five cases wait until aiDelay reaches 50 frames,
    * during which the board and its winning-line marks keep drawing, while draw and forbidden show
    * at once. Each branch sets the panel mode, scores the game and loads the result images before
    * moving to state 5.
    */
   public void checkGameOver() {
      if (board.isGameOver()) {
         aiDelay++;
         if (board.isComputerFiveInRow() && !board.isForbidden() && aiDelay >= 50) {
            exchangePanel.setMode((byte)1, (byte)0, (byte)-1);
            // The delta comes from the level before the score changes: score 250 is level 1, so a
            // win gives +20 and a loss -10.
            this.addScore(this.scoreLevel(score),
                     this.computeScoreDelta(this.scoreLevel(score), board.isPlayerWinner(), menuCursor),
                     board.isPlayerWinner(), gameMode);
            aiDelay = 0;
            this.loadImagesForMode(gameMode);
            state = 5;
         } else if (board.isPlayerFiveInRow() && !board.isForbidden() && aiDelay >= 50) {
            exchangePanel.setMode((byte)0, (byte)0, (byte)-1);
            aiDelay = 0;
            this.loadImagesForMode(gameMode);
            this.addScore(this.scoreLevel(score),
                     this.computeScoreDelta(this.scoreLevel(score), board.isPlayerWinner(), menuCursor),
                     board.isPlayerWinner(), gameMode);
            state = 5;
         } else if (board.isDraw()) {
            exchangePanel.setMode((byte)3, (byte)0, (byte)-1);
            aiDelay = 0;
            this.loadImagesForMode(gameMode);
            this.addScore(this.scoreLevel(score),
                     this.computeScoreDelta(this.scoreLevel(score), board.isPlayerWinner(), menuCursor),
                     board.isPlayerWinner(), gameMode);
            state = 5;
         } else if (board.isForbidden()) {
            exchangePanel.setMode((byte)2, (byte)0, (byte)-1);
            aiDelay = 0;
            this.loadImagesForMode(gameMode);
            this.addScore(this.scoreLevel(score),
                     this.computeScoreDelta(this.scoreLevel(score), board.isPlayerWinner(), menuCursor),
                     board.isPlayerWinner(), gameMode);
            state = 5;
         }

         // Reset on every game-over frame, including the one that opens the panel.
         showHint = false;
         recordStep = 0;
      }
   }

   /**
    * Game loader, one step per frame while state is 2 and subState is 3. step is loadProgress,
    * which grows by 10 after the switch, so the cases at multiples of 10 run in order and the gaps
    * only move the bar. Step 150 starts track 1 and shows the board; its reset to 0 plus the final
    * += 10 leaves loadProgress at 10 for the next loader.
    */
   public void enterState(int step, byte panelType, byte mode) {
      switch (step) {
         case 0:
            System.out.println("没有东西加载-----------0");
            break;
         case 20:
            // Both panels are rebuilt on every game load with the passed panel type.
            exchangePanel = new GameBoardView(this, panelType, (byte)0, (byte)1, (byte)-1, 0, 0);
            break;
         case 30:
            pausePanel = new GameBoardView(this, panelType, (byte)0, (byte)2, (byte)-1, 0, 0);
            break;
         case 40:
            // Marks achievement 0, 1 or 2 for the mode being loaded and loads its board picture;
            // mode 2 has no board picture. The flags are saved on every load.
            if (mode == 2) {
               achieved[2] = true;
            } else if (mode == 0) {
               this.lnkBoard = GraphicsUtil.loadImage("/images/lnkBoard.png");
               achieved[0] = true;
            } else if (mode == 1) {
               achieved[1] = true;
               this.plumBoard = GraphicsUtil.loadImage("/images/plumBoard.png");
            }

            this.saveAchievements();
            break;
         case 50:
            // piece.png is split with arguments 13, 13 into pieceImages, and mode 2 also splits
            // methods.png for the overlay.
            this.pieceImages = GraphicsUtil.splitImage(GraphicsUtil.loadImage("/images/piece.png"), 13, 13);
            if (gameMode == 2) {
               this.methodImages = GraphicsUtil.splitImage(GraphicsUtil.loadImage("/images/methods.png"), 13, 10);
            }
            break;
         case 60:
            // The stone for cell value 1 is piece frame 0, and for value 2 it is frame 1.
            this.stoneImages[1] = pieceImages[0];
            this.stoneImages[2] = pieceImages[1];
            break;
         case 70:
            currentBox = GraphicsUtil.loadImage("/images/currentBox.png");
            break;
         case 80:
            undoRegret = GraphicsUtil.loadImage("/images/undoRegret.png");
            break;
         case 90:
            // Images shared with other screens load only when missing.
            if (buttonFont == null) {
               buttonFont = GraphicsUtil.loadImage("/images/buttonFont.png");
            }

            if (buttonImage == null) {
               buttonImage = GraphicsUtil.loadImage("/images/button.png");
            }
            break;
         case 100:
            if (hadFiveTips == null) {
               hadFiveTips = GraphicsUtil.loadImage("/images/hadFiveLinkTips.png");
            }
            break;
         case 110:
            if (lastComputerTips == null) {
               lastComputerTips = GraphicsUtil.loadImage("/images/lastComputerPostionsTips.png");
            }
            break;
         case 120:
            if (digitImage == null) {
               digitImage = GraphicsUtil.loadImage("/images/time.png");
            }
            break;
         case 130:
            tips = GraphicsUtil.loadImage("/images/tips.png");
            break;
         case 140:
            if (buttonImage == null) {
               buttonImage = GraphicsUtil.loadImage("/images/button.png");
            }
            break;
         case 150:
            this.playMusic(soundOn, (byte)1);
            // Loading ends here; state 3 is set directly while subState stays 3.
            state = 3;
            loadProgress = 0;
            break;
         default:
            break;
      }

      loadProgress += 10;
   }

   /**
    * Menu loader with the same step scheme as enterState; steps 20 and 110..150 act and the rest
    * only advance the bar. Step 150 restarts track 0 unless the loader was entered from the intro
    * (prevState 0), where the menu music is already playing.
    */
   public void enterMenuState(int step, byte panelType) {
      switch (step) {
         case 0:
            System.out.println("没有东西加载---0");
            break;
         case 20:
            menuPanelBack = new GameBoardView(this, panelType, (byte)0, (byte)1, (byte)-1, 0, 0);
            break;
         case 110:
            menuImage = GraphicsUtil.loadImage("/images/menu.png");
            break;
         case 120:
            blackMenuFont = GraphicsUtil.loadImage("/images/blackMenuFont.png");
            break;
         case 130:
            whiteMenuFont = GraphicsUtil.loadImage("/images/whiteMenuFont.png");
            break;
         case 140:
            if (buttonFont == null) {
               buttonFont = GraphicsUtil.loadImage("/images/buttonFont.png");
            }
            break;
         case 150:
            if (prevState != 0) {
               this.playMusic(soundOn, (byte)0);
            }

            state = 1;
            loadProgress = 0;
            break;
         default:
            break;
      }

      loadProgress += 10;
   }

   /**
    * Result images. Mode 1 needs the score table, its font and background, and other modes need
    * the exchangeBlack backdrop. exchangeYN loads on every call, and the rest load only when
    * missing.
    */
   public void loadImagesForMode(int mode) {
      if (mode == 1) {
         if (scoreTable == null) {
            scoreTable = GraphicsUtil.loadImage("/images/scoreTable.png");
         }

         if (scoreFont == null) {
            scoreFont = GraphicsUtil.loadImage("/images/scoreFont.png");
         }

         if (patternBackground == null) {
            patternBackground = GraphicsUtil.loadImage("/images/patternBackGround.png");
         }
      } else {
         exchangeBlack = GraphicsUtil.loadImage("/images/exchangeBlack.png");
      }

      exchangeYN = GraphicsUtil.loadImage("/images/exchangeYN.png");
      if (isEndFont == null) {
         isEndFont = GraphicsUtil.loadImage("/images/isEndFont.png");
      }

      if (digitImage == null) {
         digitImage = GraphicsUtil.loadImage("/images/time.png");
      }

      if (title == null) {
         title = GraphicsUtil.loadImage("/images/title.png");
      }
   }

   /**
    * Drops the result images from loadImagesForMode before a new game or screen, then asks for a
    * collection; exchangeRuleFont and exchangeSure are left to releaseExchangeImages.
    */
   public void releaseExchangeImagesLite() {
      if (exchangeBlack != null) {
         exchangeBlack = null;
      }

      if (exchangeYN != null) {
         exchangeYN = null;
      }

      if (isEndFont != null) {
         isEndFont = null;
      }

      if (scoreTable != null) {
         scoreTable = null;
      }

      if (scoreFont != null) {
         scoreFont = null;
      }

      if (patternBackground != null) {
         patternBackground = null;
      }

      if (title != null) {
         title = null;
      }

      System.gc();
   }

   /**
    * The four images for the exchange prompts drawn by drawConfirm, reloaded on every call.
    */
   public void loadExchangeImages() {
      exchangeBlack = GraphicsUtil.loadImage("/images/exchangeBlack.png");
      exchangeRuleFont = GraphicsUtil.loadImage("/images/exchangeRuleFont.png");
      exchangeYN = GraphicsUtil.loadImage("/images/exchangeYN.png");
      exchangeSure = GraphicsUtil.loadImage("/images/exchangeSure.png");
   }

   /**
    * Intro panel, the menu panel at (31, 64), the cover and its prompt; releaseStartImages frees
    * them all when the cover is left.
    */
   public void loadInitialImages() {
      introPanel = new GameBoardView(this, (byte)0, (byte)0, (byte)0, (byte)0, 0, 0);
      menuPanel = new GameBoardView(this, (byte)0, (byte)0, (byte)2, (byte)-1, 31, 64);
      coverImage = GraphicsUtil.loadImage("/images/covel_modify.png");
      sureImage = GraphicsUtil.loadImage("/images/sure.png");
   }

   public void loadLoadingImages() {
      if (loading1 == null) {
         loading1 = GraphicsUtil.loadImage("/images/loading_1.png");
      }

      if (loading2 == null) {
         loading2 = GraphicsUtil.loadImage("/images/loading_2.png");
      }
   }

   public void releaseLoadingImages() {
      if (loading1 != null) {
         loading1 = null;
      }

      if (loading2 != null) {
         loading2 = null;
      }
   }

   /**
    * Map screen images, each loaded only when missing.
    */
   public void loadMapImages() {
      if (mapBackground == null) {
         mapBackground = GraphicsUtil.loadImage("/images/mapBlackGround.png");
      }

      if (finger == null) {
         finger = GraphicsUtil.loadImage("/images/finger.png");
      }

      if (house == null) {
         house = GraphicsUtil.loadImage("/images/house.png");
      }

      if (masterFont == null) {
         masterFont = GraphicsUtil.loadImage("/images/masterFont.png");
      }

      if (masterLevel == null) {
         masterLevel = GraphicsUtil.loadImage("/images/masterLevel.png");
      }

      if (masterInfo == null) {
         masterInfo = GraphicsUtil.loadImage("/images/masterInformation.png");
      }

      if (masterTitle == null) {
         masterTitle = GraphicsUtil.loadImage("/images/masterTitle.png");
      }

      if (masterNumber == null) {
         masterNumber = GraphicsUtil.loadImage("/images/masterNumber.png");
      }

      if (masterOpenFont == null) {
         masterOpenFont = GraphicsUtil.loadImage("/images/masterOpenFont.png");
      }

      if (title == null) {
         title = GraphicsUtil.loadImage("/images/title.png");
      }

      if (cloud == null) {
         cloud = GraphicsUtil.loadImage("/images/cloud.png");
      }
   }

   public void releaseMapImages() {
      if (mapBackground != null) {
         mapBackground = null;
      }

      if (finger != null) {
         finger = null;
      }

      if (house != null) {
         house = null;
      }

      if (masterFont != null) {
         masterFont = null;
      }

      if (masterLevel != null) {
         masterLevel = null;
      }

      if (masterInfo != null) {
         masterInfo = null;
      }

      if (masterTitle != null) {
         masterTitle = null;
      }

      if (masterNumber != null) {
         masterNumber = null;
      }

      if (masterOpenFont != null) {
         masterOpenFont = null;
      }

      if (title != null) {
         title = null;
      }

      if (cloud != null) {
         cloud = null;
      }

      System.gc();
   }

   private void releaseRulesImages() {
      if (rulesAux != null) {
         rulesAux = null;
      }

      if (rulesTitle != null) {
         rulesTitle = null;
      }

      if (rulesBody != null) {
         rulesBody = null;
      }

      if (achieveFont != null) {
         achieveFont = null;
      }

      if (achieveIcons != null) {
         achieveIcons = null;
      }

      if (patternBackground != null) {
         patternBackground = null;
      }

      if (number != null) {
         number = null;
      }

      if (arrow != null) {
         arrow = null;
      }

      System.gc();
   }

   private void releaseScoreImages() {
      if (patternBackground != null) {
         patternBackground = null;
      }

      System.gc();
   }

   /**
    * Creates the setup panel with type 10 and loads its images; patternBackground and arrow are
    * shared with other screens.
    */
   private void loadPatternImages() {
      patternPanel = new GameBoardView(this, (byte)10, (byte)0, (byte)0, (byte)-1, 0, 0);
      if (patternBackground == null) {
         patternBackground = GraphicsUtil.loadImage("/images/patternBackGround.png");
      }

      if (freedomFont0 == null) {
         freedomFont0 = GraphicsUtil.loadImage("/images/freedomPatternFont_0.png");
      }

      if (freedomFont1 == null) {
         freedomFont1 = GraphicsUtil.loadImage("/images/freedomPatternFont_1.png");
      }

      if (freedomFont2 == null) {
         freedomFont2 = GraphicsUtil.loadImage("/images/freedomPatternFont_2.png");
      }

      if (arrow == null) {
         arrow = GraphicsUtil.loadImage("/images/arrow.png");
      }
   }

   /**
    * Drops the setup panel along with its images.
    */
   private void releasePatternImages() {
      patternPanel = null;
      if (patternBackground != null) {
         patternBackground = null;
      }

      if (freedomFont0 != null) {
         freedomFont0 = null;
      }

      if (freedomFont1 != null) {
         freedomFont1 = null;
      }

      if (freedomFont2 != null) {
         freedomFont2 = null;
      }

      if (arrow != null) {
         arrow = null;
      }

      System.gc();
   }

   private void loadSettingImages() {
      if (oldGameAgain == null) {
         oldGameAgain = GraphicsUtil.loadImage("/images/oldGameAgain.png");
      }

      if (gameSetFont == null) {
         gameSetFont = GraphicsUtil.loadImage("/images/gameSetFont.png");
      }

      if (musicSetFont == null) {
         musicSetFont = GraphicsUtil.loadImage("/images/musicSetFont.png");
      }
   }

   private void releaseSettingImages() {
      if (oldGameAgain != null) {
         oldGameAgain = null;
      }

      if (gameSetFont != null) {
         gameSetFont = null;
      }

      if (musicSetFont != null) {
         musicSetFont = null;
      }

      System.gc();
   }

   /**
    * Info screen images: the background, title, list frames, the three hand-ban pages, the number
    * strip and arrows.
    */
   private void loadRecordImages() {
      if (oldGameAgain == null) {
         oldGameAgain = GraphicsUtil.loadImage("/images/oldGameAgain.png");
      }

      if (withFont == null) {
         withFont = GraphicsUtil.loadImage("/images/withFont.png");
      }

      if (withInfoBlack == null) {
         withInfoBlack = GraphicsUtil.loadImage("/images/withInformationB.png");
      }

      if (withInfoYellow == null) {
         withInfoYellow = GraphicsUtil.loadImage("/images/withInformationY.png");
      }

      if (withChoose == null) {
         withChoose = GraphicsUtil.loadImage("/images/withChoose.png");
      }

      if (handBan1 == null) {
         handBan1 = GraphicsUtil.loadImage("/images/handBanInformation_1.png");
      }

      if (handBan2 == null) {
         handBan2 = GraphicsUtil.loadImage("/images/handBanInformation_2.png");
      }

      if (handBan3 == null) {
         handBan3 = GraphicsUtil.loadImage("/images/handBanInformation_3.png");
      }

      if (number == null) {
         number = GraphicsUtil.loadImage("/images/number.png");
      }

      if (arrow == null) {
         arrow = GraphicsUtil.loadImage("/images/arrow.png");
      }
   }

   private void releaseRecordImages() {
      if (oldGameAgain != null) {
         oldGameAgain = null;
      }

      if (withFont != null) {
         withFont = null;
      }

      if (withInfoBlack != null) {
         withInfoBlack = null;
      }

      if (withInfoYellow != null) {
         withInfoYellow = null;
      }

      if (withChoose != null) {
         withChoose = null;
      }

      if (handBan1 != null) {
         handBan1 = null;
      }

      if (handBan2 != null) {
         handBan2 = null;
      }

      if (handBan3 != null) {
         handBan3 = null;
      }

      if (number != null) {
         number = null;
      }

      if (arrow != null) {
         arrow = null;
      }

      System.gc();
   }

   /**
    * Slot list images; the slot highlight reuses loading_2.png as oldGameLoading.
    */
   public void loadOldGameImages() {
      if (oldGameAgain == null) {
         oldGameAgain = GraphicsUtil.loadImage("/images/oldGameAgain.png");
      }

      if (oldGameLoading == null) {
         oldGameLoading = GraphicsUtil.loadImage("/images/loading_2.png");
      }

      if (oldGameAgainFont == null) {
         oldGameAgainFont = GraphicsUtil.loadImage("/images/oldGameAgainFont.png");
      }

      if (oldGameAgainId == null) {
         oldGameAgainId = GraphicsUtil.loadImage("/images/oldGameAgainID.png");
      }

      if (oldGameAgainPattern == null) {
         oldGameAgainPattern = GraphicsUtil.loadImage("/images/oldGameAgainPattern.png");
      }

      if (number == null) {
         number = GraphicsUtil.loadImage("/images/number.png");
      }
   }

   /**
    * Defaults set once by the constructor: the 30-second clock, menu item 1, no last move, the
    * centre cursor and the board geometry, where cell (7, 7) starts 7 * 14 + 21 = 119 px across.
    */
   public void initGameState() {
      countdownSeconds = 30;
      menuCursor = 1;
      lastMenuCursor = -1;
      hintX = -1;
      hintY = -1;
      cursorRow = 7;
      cursorCol = 7;
      boardOffsetX = 21;
      boardOffsetY = 60;
      pieceSize = 13;
      cellSize = 14;
      // This first anchor adds pieceSize >> 1 (6 px), e.g. 98 + 21 + 6 = 125, but handleInput
      // recomputes it with + 1 on every board frame before it is drawn.
      cursorPixelX = cursorCol * cellSize + boardOffsetX + (pieceSize >> 1);
      cursorPixelY = cursorRow * cellSize + boardOffsetY + (pieceSize >> 1);
   }

   private void drawCover(Graphics g) {
      g.drawImage(this.coverImage, 0, 0, 0);
   }

   private void drawMenuBg(Graphics g) {
      g.drawImage(menuImage, 0, 0, 0);
   }

   /**
    * Draws four of the seven menu labels from 7-row strips, all wrapping: the selected item in
    * white at y 120, the one before at 82 and the next two at 172 and 207. For example, current 6
    * gives previous 5, next 0 and after-next 1. Nothing is drawn when visible is false.
    */
   private void drawMenuButtons(Graphics g, boolean visible, int current) {
      int previous = current == 0 ? 6 : current - 1;
      int next = current == 6 ? 0 : current + 1;
      int afterNext = next == 6 ? 0 : next + 1;
      if (visible) {
         GraphicsUtil.drawImageRegion(g, blackMenuFont, 0, previous * (blackMenuFont.getHeight() / 7),
                  blackMenuFont.getWidth(), blackMenuFont.getHeight() / 7, 0, 27, 82, 0);
         GraphicsUtil.drawImageRegion(g, blackMenuFont, 0, next * (blackMenuFont.getHeight() / 7),
                  blackMenuFont.getWidth(), blackMenuFont.getHeight() / 7, 0, 5, 172, 0);
         GraphicsUtil.drawImageRegion(g, blackMenuFont, 0, afterNext * (blackMenuFont.getHeight() / 7),
                  blackMenuFont.getWidth(), blackMenuFont.getHeight() / 7, 0, 13, 207, 0);
         GraphicsUtil.drawImageRegion(g, whiteMenuFont, 0, current * (whiteMenuFont.getHeight() / 7),
                  whiteMenuFont.getWidth(), whiteMenuFont.getHeight() / 7, 0, 7, 120, 0);
      }
   }

   /**
    * While hidden is true only the panel view paints. Otherwise modes other than 1 show the end
    * prompt with the first two of exchangeYN's nine columns, and mode 1 shows the score sheet.
    */
   private void drawExchangePanel(Graphics g, boolean hidden, int mode, int currentScore, int delta, int level) {
      if (hidden) {
         exchangePanel.paint(g);
      } else if (mode != 1) {
         g.drawImage(exchangeBlack, 0, 100, 0);
         g.drawImage(isEndFont, 27, 130, 0);
         GraphicsUtil.drawImageRegion(g, exchangeYN, 0, 0, exchangeYN.getWidth() / 9 * 1,
                  exchangeYN.getHeight(), 0, 74, 167, 0);
         GraphicsUtil.drawImageRegion(g, exchangeYN, exchangeYN.getWidth() / 9 * 1, 0,
                  exchangeYN.getWidth() / 9 * 1, exchangeYN.getHeight(), 0, 132, 167, 0);
      } else {
         int frames = 14;
         // Frame 13 precedes a delta of 0 or more and frame 12 a negative one. The digits use the
         // absolute value, so -15 draws frames 12, 1 and 5.
         int signFrame = delta >= 0 ? 13 : 12;
         g.drawImage(patternBackground, 0, 0, 0);
         g.drawImage(scoreFont, 10, 5, 0);
         g.drawImage(scoreTable, 14, 87, 0);
         GraphicsUtil.drawImageRegion(g, digitImage, signFrame * (digitImage.getWidth() / frames), 0,
                  digitImage.getWidth() / frames, digitImage.getHeight(), 0, 148, 98, 0);
         GraphicsUtil.drawImageRegion(g, digitImage,
                  GraphicsUtil.tensDigit(Math.abs(delta)) * (digitImage.getWidth() / frames), 0,
                  digitImage.getWidth() / frames, digitImage.getHeight(), 0, 165, 98, 0);
         GraphicsUtil.drawImageRegion(g, digitImage,
                  GraphicsUtil.unitsDigit(Math.abs(delta)) * (digitImage.getWidth() / frames), 0,
                  digitImage.getWidth() / frames, digitImage.getHeight(), 0, 165 + digitImage.getWidth() / 14, 98, 0);
         // The score's four digits are placed thousands first at x 145 plus 0..3 frame widths, so
         // values up to 9999 show in full.
         GraphicsUtil.drawImageRegion(g, digitImage,
                  GraphicsUtil.tensDigit(currentScore) * (digitImage.getWidth() / frames), 0,
                  digitImage.getWidth() / frames, digitImage.getHeight(), 0, 145 + 2 * (digitImage.getWidth() / frames), 135, 0);
         GraphicsUtil.drawImageRegion(g, digitImage,
                  GraphicsUtil.unitsDigit(currentScore) * (digitImage.getWidth() / frames), 0,
                  digitImage.getWidth() / frames, digitImage.getHeight(), 0, 145 + 3 * (digitImage.getWidth() / frames), 135, 0);
         GraphicsUtil.drawImageRegion(g, digitImage,
                  GraphicsUtil.hundredsDigit(currentScore) * (digitImage.getWidth() / frames), 0,
                  digitImage.getWidth() / frames, digitImage.getHeight(), 0, 145 + 1 * (digitImage.getWidth() / frames), 135, 0);
         GraphicsUtil.drawImageRegion(g, digitImage,
                  GraphicsUtil.thousandsDigit(currentScore) * (digitImage.getWidth() / frames), 0,
                  digitImage.getWidth() / frames, digitImage.getHeight(), 0, 145 + 0 * (digitImage.getWidth() / frames), 135, 0);
         // The title row is the reached level, one of five rows.
         GraphicsUtil.drawImageRegion(g, title, 0, level * (title.getHeight() / 5), title.getWidth(),
                  title.getHeight() / 5, 0, 153, 168, 0);
         g.drawImage(isEndFont, 27, 231, 0);
         // Two of isEndFont's seven columns act as footer labels in the bottom corners.
         GraphicsUtil.drawImageRegion(g, isEndFont, 0 * (isEndFont.getWidth() / 7), 0,
                  isEndFont.getWidth() / 7, isEndFont.getHeight(), 0, 5,
                  GraphicsUtil.screenHeight - isEndFont.getHeight() - 5, 0);
         GraphicsUtil.drawImageRegion(g, isEndFont, 1 * (isEndFont.getWidth() / 7), 0,
                  isEndFont.getWidth() / 7, isEndFont.getHeight(), 0,
                  GraphicsUtil.screenWidth - isEndFont.getWidth() / 7 - 5,
                  GraphicsUtil.screenHeight - isEndFont.getHeight() - 5, 0);
      }
   }

   /**
    * Puzzle tip shown while skipNextInput is set: undoRegret centred, with the upper half of tips
    * at +50, +50. drawBoard uses the lower half of tips for the undo message.
    */
   private void drawUndoOverlay(Graphics g, boolean visible) {
      if (visible) {
         g.drawImage(
                  undoRegret,
                  GraphicsUtil.screenWidth - undoRegret.getWidth() >> 1,
                  GraphicsUtil.screenHeight - undoRegret.getHeight() >> 1,
                  0);
         GraphicsUtil.drawImageRegion(
                  g,
                  tips,
                  0,
                  0 * (tips.getHeight() >> 1),
                  tips.getWidth(),
                  tips.getHeight() >> 1,
                  0,
                  (GraphicsUtil.screenWidth - undoRegret.getWidth() >> 1) + 50,
                  (GraphicsUtil.screenHeight - undoRegret.getHeight() >> 1) + 50,
                  0);
      }
   }

   /**
    * Clock and round counter. Frames are a fourteenth of digitImage's width and sit 4 px closer
    * than a frame width. The first two clock glyphs use tensDigit(0), then frame 10, then the two
    * digits of seconds.
    */
   private void drawScoreNumbers(Graphics g, int moves, int seconds, int mode, boolean panelHidden) {
      if (!panelHidden && mode == 1) {
         return;
      }

      int frames = 14;
      // Mode 2 moves the clock to y 16 and the round counter to other x and y values.
      int timeY = mode == 2 ? 16 : 9;
      GraphicsUtil.drawImageRegion(g, digitImage, GraphicsUtil.tensDigit(0) * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, 169, timeY, 0);
      GraphicsUtil.drawImageRegion(g, digitImage, GraphicsUtil.tensDigit(0) * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, 169 + (digitImage.getWidth() / frames - 4), timeY, 0);
      GraphicsUtil.drawImageRegion(g, digitImage, 10 * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, 169 + (digitImage.getWidth() / frames - 4 << 1), timeY, 0);
      GraphicsUtil.drawImageRegion(g, digitImage, GraphicsUtil.tensDigit(seconds) * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, 169 + (digitImage.getWidth() / frames - 4) * 3, timeY, 0);
      GraphicsUtil.drawImageRegion(g, digitImage, GraphicsUtil.unitsDigit(seconds) * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, 169 + (digitImage.getWidth() / frames - 4 << 2), timeY, 0);
      int oneDigitX = mode == 2 ? 100 : 98;
      int twoDigitX = mode == 2 ? 96 : 92;
      int threeDigitX = mode == 2 ? 89 : 85;
      int oneDigitY = mode == 2 ? 275 : 268;
      int moreDigitY = mode == 2 ? 275 : 268;
      // every two stones count as one round
      if (moves >> 1 < 10) {
         // Round counts of 0..9, 10..99 and 100 or more use 1, 2 or 3 digits, each followed by
         // frame 11. For example, 25 stones are 12 rounds, drawn as 1, 2 and frame 11 from
         // twoDigitX.
         GraphicsUtil.drawImageRegion(g, digitImage, GraphicsUtil.unitsDigit(moves >> 1) * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, oneDigitX, oneDigitY, 0);
         GraphicsUtil.drawImageRegion(g, digitImage, 11 * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, oneDigitX + digitImage.getWidth() / frames, oneDigitY, 0);
      } else if (moves >> 1 >= 10 && moves >> 1 < 100) {
         GraphicsUtil.drawImageRegion(g, digitImage, GraphicsUtil.tensDigit(moves >> 1) * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, twoDigitX, moreDigitY, 0);
         GraphicsUtil.drawImageRegion(g, digitImage, GraphicsUtil.unitsDigit(moves >> 1) * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, twoDigitX + digitImage.getWidth() / frames, moreDigitY, 0);
         GraphicsUtil.drawImageRegion(g, digitImage, 11 * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, twoDigitX + (digitImage.getWidth() / frames << 1), moreDigitY, 0);
      } else {
         GraphicsUtil.drawImageRegion(g, digitImage, GraphicsUtil.hundredsDigit(moves >> 1) * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, threeDigitX, moreDigitY, 0);
         GraphicsUtil.drawImageRegion(g, digitImage, GraphicsUtil.tensDigit(moves >> 1) * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, threeDigitX + digitImage.getWidth() / frames, moreDigitY, 0);
         GraphicsUtil.drawImageRegion(g, digitImage, GraphicsUtil.unitsDigit(moves >> 1) * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, threeDigitX + (digitImage.getWidth() / frames << 1), moreDigitY, 0);
         GraphicsUtil.drawImageRegion(g, digitImage, 11 * (digitImage.getWidth() / frames), 0, digitImage.getWidth() / frames, digitImage.getHeight(), 0, threeDigitX + digitImage.getWidth() / frames * 3, moreDigitY, 0);
      }
   }

   /**
    * Draws the board picture for modes 0 and 1 (mode 2 leaves the cleared screen), every stone of
    * board.getBoard() indexed [col][row] by cell value, the mode-2 method overlay while
    * showMethods is on, the blinking cursor box, and the undo message while the undo flag is set
    * before game over.
    */
   private void drawBoard(Graphics g, byte mode, boolean showMethods) {
      if (mode != 2) {
         if (mode == 0) {
            g.drawImage(lnkBoard, 0, 0, 0);
         } else if (mode == 1) {
            g.drawImage(plumBoard, 0, 0, 0);
         }
      }

      for (int col = 0; col < 15; col++) {
         for (int row = 0; row < 15; row++) {
            if (board.getBoard()[col][row] != 0) {
               this.drawPieceAt(g, stoneImages[board.getBoard()[col][row]], col, row);
            }

            if (mode == 2 && showMethods && board.getBoardView()[col][row] != 0) {
               this.drawPieceAt(g, methodImages[board.getBoardView()[col][row] - 1], col, row);
            }
         }
      }

      // currentBox holds two frames side by side, switched every 4 frames. Offsetting by a quarter
      // of the image width (half a frame) and half its height centres the frame near the point
      // where drawPieceAt centres a stone.
      GraphicsUtil.drawImageRegion(
               g,
               currentBox,
               (currentBox.getWidth() >> 1) * ((blinkTicks >> 2) % 2),
               0,
               currentBox.getWidth() >> 1,
               currentBox.getHeight(),
               0,
               cursorPixelX - (currentBox.getWidth() >> 2) - 1,
               cursorPixelY - (currentBox.getHeight() >> 1) + 1,
               0);
      if (board.isUndoUsed() && !board.isGameOver()) {
         g.drawImage(
                  undoRegret,
                  GraphicsUtil.screenWidth - undoRegret.getWidth() >> 1,
                  GraphicsUtil.screenHeight - undoRegret.getHeight() >> 1,
                  0);
         GraphicsUtil.drawImageRegion(
                  g,
                  tips,
                  0,
                  tips.getHeight() >> 1,
                  tips.getWidth(),
                  tips.getHeight() >> 1,
                  0,
                  (GraphicsUtil.screenWidth - undoRegret.getWidth() >> 1) + 50,
                  (GraphicsUtil.screenHeight - undoRegret.getHeight() >> 1) + 50,
                  0);
      }
   }

   /**
    * Outside mode 2 the button image is drawn at the bottom-left corner and again at the
    * bottom-right with transform 2.
    */
   private void drawBottomBar(Graphics g, int mode) {
      if (mode != 2) {
         GraphicsUtil.drawImageRegion(
                  g,
                  buttonImage,
                  0,
                  0,
                  buttonImage.getWidth(),
                  buttonImage.getHeight(),
                  0,
                  0,
                  GraphicsUtil.screenHeight - buttonImage.getHeight(),
                  0);
         GraphicsUtil.drawImageRegion(
                  g,
                  buttonImage,
                  0,
                  0,
                  buttonImage.getWidth(),
                  buttonImage.getHeight(),
                  2,
                  GraphicsUtil.screenWidth - buttonImage.getWidth(),
                  GraphicsUtil.screenHeight - buttonImage.getHeight(),
                  0);
      }
   }

   /**
    * buttonFont holds four label rows; row goes to the bottom-left and row + 1 to the
    * bottom-right, so 0 gives rows 0 and 1, and 2 gives rows 2 and 3.
    */
   private void drawFooterButtons(Graphics g, byte row) {
      GraphicsUtil.drawImageRegion(
               g,
               buttonFont,
               0,
               row * (buttonFont.getHeight() >> 2),
               buttonFont.getWidth(),
               buttonFont.getHeight() >> 2,
               0,
               4,
               GraphicsUtil.screenHeight - (buttonFont.getHeight() >> 2) - 4,
               0);
      GraphicsUtil.drawImageRegion(
               g,
               buttonFont,
               0,
               (row + 1) * (buttonFont.getHeight() >> 2),
               buttonFont.getWidth(),
               buttonFont.getHeight() >> 2,
               0,
               GraphicsUtil.screenWidth - buttonFont.getWidth() - 4,
               GraphicsUtil.screenHeight - (buttonFont.getHeight() >> 2) - 4,
               0);
   }

   /**
    * The hint stone uses value 2 when the computer moves first and 1 otherwise, but 1 again while
    * a computer turn is pending after the exchange. It shows for 4 frames out of every 8.
    */
   private void drawTurnMarker(Graphics g, int col, int row, boolean computerFirst, boolean turnPending) {
      int stone = computerFirst ? 2 : 1;
      if (computerFirst && turnPending) {
         stone = 1;
      }

      if (blinkTicks % 8 == 0
               || blinkTicks % 8 == 1
               || blinkTicks % 8 == 2
               || blinkTicks % 8 == 3) {
         this.drawPieceAt(g, stoneImages[stone], col, row);
      }
   }

   /**
    * Seven pause labels from a seven-column strip, starting at x 25 and spaced a column width plus
    * 10 px apart. The selected one is redrawn from pauseRedFont on top, and nothing is drawn while
    * the pause panel is hidden.
    */
   private void drawPauseItems(Graphics g) {
      int count = 7;
      int offsetX = -10;
      int y = 120;
      int gap = 10;
      if (!pausePanel.hidden) {
         for (int item = 0; item < count; item++) {
            GraphicsUtil.drawImageRegion(
                     g,
                     pauseWhiteFont,
                     item * (pauseWhiteFont.getWidth() / count),
                     0,
                     pauseWhiteFont.getWidth() / count,
                     pauseWhiteFont.getHeight(),
                     0,
                     35 + item * (pauseWhiteFont.getWidth() / count + gap) + offsetX,
                     y,
                     0);
         }

         GraphicsUtil.drawImageRegion(
                  g,
                  pauseRedFont,
                  selCol * (pauseWhiteFont.getWidth() / count),
                  0,
                  pauseRedFont.getWidth() / count,
                  pauseRedFont.getHeight(),
                  0,
                  35 + selCol * (pauseWhiteFont.getWidth() / count + gap) + offsetX,
                  y,
                  0);
      }
   }

   /**
    * Marks up to six winning-line cells and skips an entry with -1 in either coordinate. The
    * two-frame mark alternates every 4 frames; cell (7, 7) gets x = 98 + 21 - 6 - 2 = 111.
    */
   private void drawHadFiveTips(Graphics g, short[][] line) {
      for (int index = 0; index < 6; index++) {
         if (line[index][0] != -1 && line[index][1] != -1) {
            int x = line[index][0] * cellSize + boardOffsetX - (pieceSize >> 1) - 2;
            int y = line[index][1] * cellSize + boardOffsetY - (pieceSize >> 1) - 4;
            GraphicsUtil.drawImageRegion(
                     g,
                     hadFiveTips,
                     (blinkTicks >> 2) % 2 * (hadFiveTips.getWidth() >> 1),
                     0,
                     hadFiveTips.getWidth() >> 1,
                     hadFiveTips.getHeight(),
                     0,
                     x,
                     y,
                     0);
         }
      }
   }

   /**
    * Marks the computer's last cell with a three-frame animation, one step every 4 frames, until
    * the game ends; -1 in either coordinate means no mark.
    */
   private void drawLastComputerTips(Graphics g, int col, int row, boolean gameOver) {
      if (col != -1 && row != -1 && !gameOver) {
         int x = col * cellSize + boardOffsetX - (pieceSize >> 1) + 2;
         int y = row * cellSize + boardOffsetY - (pieceSize >> 1) + 4;
         GraphicsUtil.drawImageRegion(
                  g,
                  lastComputerTips,
                  (blinkTicks >> 2) % 3 * (lastComputerTips.getWidth() / 3),
                  0,
                  lastComputerTips.getWidth() / 3,
                  lastComputerTips.getHeight(),
                  0,
                  x,
                  y,
                  0);
      }
   }

   /**
    * Draws five slots 32 px apart: the highlight at pageIndex and a mode icon, column 3 of four at
    * x 95 for an empty slot or column 0..2 at x 162 for modes 0..2. Used slots also show their
    * saved date.
    */
   private void drawOldGameScreen(Graphics g) {
      g.drawImage(oldGameAgain, 0, 0, 0);
      g.drawImage(oldGameAgainFont, 10, 5, 0);
      g.drawImage(oldGameLoading, 64, 99 + pageIndex * 32, 0);
      g.drawImage(oldGameAgainId, 13, 74, 0);

      for (int slot = 0; slot < 5; slot++) {
         if (board.getRecordMode(slot) == -1) {
            GraphicsUtil.drawImageRegion(
                     g,
                     oldGameAgainPattern,
                     3 * (oldGameAgainPattern.getWidth() >> 2),
                     0,
                     oldGameAgainPattern.getWidth() >> 2,
                     oldGameAgainPattern.getHeight(),
                     0,
                     95,
                     76 + slot * 32,
                     0);
         } else if (board.getRecordMode(slot) == 0) {
            GraphicsUtil.drawImageRegion(
                     g,
                     oldGameAgainPattern,
                     0,
                     0,
                     oldGameAgainPattern.getWidth() >> 2,
                     oldGameAgainPattern.getHeight(),
                     0,
                     162,
                     76 + slot * 32,
                     0);
         } else if (board.getRecordMode(slot) == 1) {
            GraphicsUtil.drawImageRegion(
                     g,
                     oldGameAgainPattern,
                     1 * (oldGameAgainPattern.getWidth() >> 2),
                     0,
                     oldGameAgainPattern.getWidth() >> 2,
                     oldGameAgainPattern.getHeight(),
                     0,
                     162,
                     76 + slot * 32,
                     0);
         } else if (board.getRecordMode(slot) == 2) {
            GraphicsUtil.drawImageRegion(
                     g,
                     oldGameAgainPattern,
                     2 * (oldGameAgainPattern.getWidth() >> 2),
                     0,
                     oldGameAgainPattern.getWidth() >> 2,
                     oldGameAgainPattern.getHeight(),
                     0,
                     162,
                     76 + slot * 32,
                     0);
         }
      }

      for (int slot = 0; slot < 5; slot++) {
         if (board.getRecordMode(slot) != -1) {
            // Date glyphs come from an 11-frame number strip, spaced a frame width minus 4: the
            // year from thousands to units, frame 10, two month digits, frame 10, then two day
            // digits.
            GraphicsUtil.drawImageRegion(
                     g,
                     number,
                     GraphicsUtil.thousandsDigit(board.getRecordYear(slot))
                              * (number.getWidth() / 11),
                     0,
                     number.getWidth() / 11,
                     number.getHeight(),
                     0,
                     61,
                     80 + slot * 32,
                     0);
            GraphicsUtil.drawImageRegion(
                     g,
                     number,
                     GraphicsUtil.hundredsDigit(board.getRecordYear(slot))
                              * (number.getWidth() / 11),
                     0,
                     number.getWidth() / 11,
                     number.getHeight(),
                     0,
                     61 + (number.getWidth() / 11 - 4),
                     80 + slot * 32,
                     0);
            GraphicsUtil.drawImageRegion(
                     g,
                     number,
                     GraphicsUtil.tensDigit(board.getRecordYear(slot))
                              * (number.getWidth() / 11),
                     0,
                     number.getWidth() / 11,
                     number.getHeight(),
                     0,
                     61 + ((number.getWidth() / 11 - 4) << 1),
                     80 + slot * 32,
                     0);
            GraphicsUtil.drawImageRegion(
                     g,
                     number,
                     GraphicsUtil.unitsDigit(board.getRecordYear(slot)) * (number.getWidth() / 11),
                     0,
                     number.getWidth() / 11,
                     number.getHeight(),
                     0,
                     61 + (number.getWidth() / 11 - 4) * 3,
                     80 + slot * 32,
                     0);
            GraphicsUtil.drawImageRegion(
                     g,
                     number,
                     10 * (number.getWidth() / 11),
                     0,
                     number.getWidth() / 11,
                     number.getHeight(),
                     0,
                     61 + ((number.getWidth() / 11 - 4) << 2),
                     80 + slot * 32,
                     0);
            GraphicsUtil.drawImageRegion(
                     g,
                     number,
                     GraphicsUtil.tensDigit(board.getRecordMonth(slot))
                              * (number.getWidth() / 11),
                     0,
                     number.getWidth() / 11,
                     number.getHeight(),
                     0,
                     61 + (number.getWidth() / 11 - 4) * 5,
                     80 + slot * 32,
                     0);
            GraphicsUtil.drawImageRegion(
                     g,
                     number,
                     GraphicsUtil.unitsDigit(board.getRecordMonth(slot))
                              * (number.getWidth() / 11),
                     0,
                     number.getWidth() / 11,
                     number.getHeight(),
                     0,
                     61 + (number.getWidth() / 11 - 4) * 6,
                     80 + slot * 32,
                     0);
            GraphicsUtil.drawImageRegion(
                     g,
                     number,
                     10 * (number.getWidth() / 11),
                     0,
                     number.getWidth() / 11,
                     number.getHeight(),
                     0,
                     61 + (number.getWidth() / 11 - 4) * 7,
                     80 + slot * 32,
                     0);
            GraphicsUtil.drawImageRegion(
                     g,
                     number,
                     GraphicsUtil.tensDigit(board.getRecordDay(slot))
                              * (number.getWidth() / 11),
                     0,
                     number.getWidth() / 11,
                     number.getHeight(),
                     0,
                     61 + ((number.getWidth() / 11 - 4) << 3),
                     80 + slot * 32,
                     0);
            GraphicsUtil.drawImageRegion(
                     g,
                     number,
                     GraphicsUtil.unitsDigit(board.getRecordDay(slot))
                              * (number.getWidth() / 11),
                     0,
                     number.getWidth() / 11,
                     number.getHeight(),
                     0,
                     61 + (number.getWidth() / 11 - 4) * 9,
                     80 + slot * 32,
                     0);
         }
      }
   }

   /**
    * Raises playerSide below 1 to 1 so that playerSide − 1 is a valid strip row. freedomFont2 rows
    * 0..1 go with sides 1..2 and rows 2..4 with difficulty 0..2.
    */
   private void drawFreedomScreen(Graphics g) {
      if (playerSide < 1) {
         playerSide = 1;
      }

      g.drawImage(patternBackground, 0, 0, 0);
      g.drawImage(freedomFont0, 10, 5, 0);
      patternPanel.paint(g);
      // The labels and values appear only once patternPanel is no longer hidden.
      if (!patternPanel.hidden) {
         GraphicsUtil.drawImageRegion(
                  g,
                  freedomFont1,
                  0,
                  0,
                  freedomFont1.getWidth(),
                  freedomFont1.getHeight() >> 1,
                  0,
                  22,
                  145,
                  0);
         GraphicsUtil.drawImageRegion(
                  g,
                  freedomFont1,
                  0,
                  freedomFont1.getHeight() >> 1,
                  freedomFont1.getWidth(),
                  freedomFont1.getHeight() >> 1,
                  0,
                  22,
                  178,
                  0);
         GraphicsUtil.drawImageRegion(
                  g,
                  freedomFont2,
                  0,
                  (playerSide - 1) * (freedomFont2.getHeight() / 5),
                  freedomFont2.getWidth(),
                  freedomFont2.getHeight() / 5,
                  0,
                  136,
                  145,
                  0);
         GraphicsUtil.drawImageRegion(
                  g,
                  freedomFont2,
                  0,
                  (2 + difficulty) * (freedomFont2.getHeight() / 5),
                  freedomFont2.getWidth(),
                  freedomFont2.getHeight() / 5,
                  0,
                  136,
                  178,
                  0);
         // When (animTicks >> 2) % 4 is 2 or 3, the arrows are drawn 3 px further apart (x 118 and
         // 211) than for 0 or 1 (121 and 208), so they pulse every 8 frames; y follows subMenuRow
         // in 33 px steps.
         if ((animTicks >> 2) % 4 != 0 && (animTicks >> 2) % 4 != 1) {
            GraphicsUtil.drawImageRegion(
                     g,
                     arrow,
                     0,
                     0,
                     arrow.getWidth(),
                     arrow.getHeight(),
                     0,
                     118,
                     151 + subMenuRow * 33,
                     0);
            GraphicsUtil.drawImageRegion(
                     g,
                     arrow,
                     0,
                     0,
                     arrow.getWidth(),
                     arrow.getHeight(),
                     2,
                     211,
                     151 + subMenuRow * 33,
                     0);
         } else {
            GraphicsUtil.drawImageRegion(
                     g,
                     arrow,
                     0,
                     0,
                     arrow.getWidth(),
                     arrow.getHeight(),
                     0,
                     121,
                     151 + subMenuRow * 33,
                     0);
            GraphicsUtil.drawImageRegion(
                     g,
                     arrow,
                     0,
                     0,
                     arrow.getWidth(),
                     arrow.getHeight(),
                     2,
                     208,
                     151 + subMenuRow * 33,
                     0);
         }
      }
   }

   /**
    * musicSetFont has five columns: 0..2 are drawn as a label, and column 3 or 4 after them shows
    * music on or off.
    */
   private void drawSettingsScreen(Graphics g, boolean musicOn) {
      g.drawImage(oldGameAgain, 0, 0, 0);
      g.drawImage(gameSetFont, 10, 5, 0);

      for (int item = 0; item < 3; item++) {
         GraphicsUtil.drawImageRegion(
                  g,
                  musicSetFont,
                  item * (musicSetFont.getWidth() / 5),
                  0,
                  musicSetFont.getWidth() / 5,
                  musicSetFont.getHeight(),
                  0,
                  60 + item * (15 + musicSetFont.getWidth() / 5),
                  132,
                  0);
      }

      GraphicsUtil.drawImageRegion(
               g,
               musicSetFont,
               (musicOn ? 3 : 4) * (musicSetFont.getWidth() / 5),
               0,
               musicSetFont.getWidth() / 5,
               musicSetFont.getHeight(),
               0,
               60 + 3 * (15 + musicSetFont.getWidth() / 5),
               132,
               0);
      GraphicsUtil.drawImageRegion(
               g,
               buttonFont,
               0,
               3 * (buttonFont.getHeight() >> 2),
               buttonFont.getWidth(),
               buttonFont.getHeight() >> 2,
               0,
               GraphicsUtil.screenWidth - buttonFont.getWidth() - 4,
               GraphicsUtil.screenHeight - (buttonFont.getHeight() >> 2) - 4,
               0);
   }

   /**
    * With no page open, it draws the list, with row highlighted from withInfoYellow's four rows
    * and the selector behind it. With a page open, it draws that row's page, with its counter and
    * arrows and only the right footer label.
    */
   private void drawSubScreen(Graphics g, int row, boolean opened, int introPage, int handBanPage) {
      g.drawImage(oldGameAgain, 0, 0, 0);
      g.drawImage(withFont, 10, 5, 0);
      if (!opened) {
         g.drawImage(
                  withChoose,
                  GraphicsUtil.screenWidth - withChoose.getWidth() >> 1,
                  105 + row * (withInfoYellow.getHeight() >> 2),
                  0);
         GraphicsUtil.drawImageRegion(
                  g,
                  withInfoBlack,
                  0,
                  0,
                  withInfoBlack.getWidth(),
                  withInfoBlack.getHeight(),
                  0,
                  GraphicsUtil.screenWidth - withInfoBlack.getWidth() >> 1,
                  100,
                  0);
         GraphicsUtil.drawImageRegion(
                  g,
                  withInfoYellow,
                  0,
                  row * (withInfoYellow.getHeight() >> 2),
                  withInfoYellow.getWidth(),
                  withInfoYellow.getHeight() >> 2,
                  0,
                  GraphicsUtil.screenWidth - withInfoYellow.getWidth() >> 1,
                  100 + row * (withInfoYellow.getHeight() >> 2),
                  0);
         this.drawFooterButtons(g, (byte)2);
      } else {
         switch (row) {
            case 0:
               if (introPage == 0) {
                  // Each line is drawn at x 21 with colour -1 and again at x 20 with colour
                  // -16776961, giving a one-pixel offset copy behind it; lines are 20 px apart
                  // from y 80.
                  for (int line = 0; line < GameTexts.introTexts.length; line++) {
                     fontSmall.drawString(GameTexts.introTexts[line], 21, 80 + line * 20, -1, g);
                     fontSmall.drawString(GameTexts.introTexts[line], 20, 80 + line * 20, -16776961, g);
                  }
               } else if (introPage == 1) {
                  for (int line = 0; line < GameTexts.controlTexts.length; line++) {
                     fontSmall.drawString(GameTexts.controlTexts[line], 21, 80 + line * 20, -1, g);
                     fontSmall.drawString(GameTexts.controlTexts[line], 20, 80 + line * 20, -16776961, g);
                  }
               } else if (introPage == 2) {
                  for (int line = 0; line < 8; line++) {
                     fontSmall.drawString(GameTexts.modeTexts[line], 21, 80 + line * 20, -1, g);
                     fontSmall.drawString(GameTexts.modeTexts[line], 20, 80 + line * 20, -16776961, g);
                  }
               } else if (introPage == 3) {
                  for (int line = 8; line < GameTexts.modeTexts.length; line++) {
                     fontSmall.drawString(GameTexts.modeTexts[line], 21, 80 + (line - 7) * 20, -1, g);
                     fontSmall.drawString(GameTexts.modeTexts[line], 20, 80 + (line - 7) * 20, -16776961, g);
                  }
               }

               // Page counter: introPage + 1, frame 10, then 4 for the page total. Arrows show
               // only on the sides that have more pages.
               GraphicsUtil.drawImageRegion(g, number, (introPage + 1) * (number.getWidth() / 11), 0, number.getWidth() / 11, number.getHeight(), 0, 91, 270, 0);
               GraphicsUtil.drawImageRegion(g, number, 10 * (number.getWidth() / 11), 0, number.getWidth() / 11, number.getHeight(), 0, 91 + number.getWidth() / 11, 270, 0);
               GraphicsUtil.drawImageRegion(g, number, 4 * (number.getWidth() / 11), 0, number.getWidth() / 11, number.getHeight(), 0, 91 + 2 * (number.getWidth() / 11), 270, 0);
               if (introPage == 0) {
                  GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 2, 140, 274, 0);
                  break;
               }

               if (introPage == 3) {
                  GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 0, 80, 274, 0);
                  break;
               }

               GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 2, 140, 274, 0);
               GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 0, 80, 274, 0);
               break;
            case 1:
               for (int line = 0; line < GameTexts.rulesTexts.length; line++) {
                  fontSmall.drawString(GameTexts.rulesTexts[line], 21, 80 + line * 18, -1, g);
                  fontSmall.drawString(GameTexts.rulesTexts[line], 20, 80 + line * 18, -16776961, g);
               }
               break;
            case 2:
               if (handBanPage == 0) {
                  g.drawImage(handBan1, 44, 73, 0);
               } else if (handBanPage == 1) {
                  g.drawImage(handBan2, 44, 73, 0);
               } else {
                  g.drawImage(handBan3, 44, 73, 0);
               }

               // Same counter for the three hand-ban pages, with 3 as the total.
               GraphicsUtil.drawImageRegion(g, number, (handBanPage + 1) * (number.getWidth() / 11), 0, number.getWidth() / 11, number.getHeight(), 0, 91, 270, 0);
               GraphicsUtil.drawImageRegion(g, number, 10 * (number.getWidth() / 11), 0, number.getWidth() / 11, number.getHeight(), 0, 91 + number.getWidth() / 11, 270, 0);
               GraphicsUtil.drawImageRegion(g, number, 3 * (number.getWidth() / 11), 0, number.getWidth() / 11, number.getHeight(), 0, 91 + 2 * (number.getWidth() / 11), 270, 0);
               if (handBanPage == 0) {
                  GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 2, 140, 274, 0);
                  break;
               }

               if (handBanPage == 2) {
                  GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 0, 80, 274, 0);
                  break;
               }

               GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 2, 140, 274, 0);
               GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 0, 80, 274, 0);
               break;
            case 3:
               for (int line = 0; line < GameTexts.aboutTexts.length; line++) {
                  fontLarge.drawString(GameTexts.aboutTexts[line], 21, 60 + line * 20, -1, g);
                  fontLarge.drawString(GameTexts.aboutTexts[line], 20, 60 + line * 20, -16776961, g);
               }
               break;
            default:
               break;
         }

         GraphicsUtil.drawImageRegion(
                  g,
                  buttonFont,
                  0,
                  3 * (buttonFont.getHeight() >> 2),
                  buttonFont.getWidth(),
                  buttonFont.getHeight() >> 2,
                  0,
                  GraphicsUtil.screenWidth - buttonFont.getWidth() - 4,
                  GraphicsUtil.screenHeight - (buttonFont.getHeight() >> 2) - 4,
                  0);
      }
   }

   /**
    * Achievement pages: entries rulePage * 3 to rulePage * 3 + 2 of levelNames and
    * achievementTexts, a fixed icon group per entry, then the count of set flags and a points
    * total.
    */
   private void drawRules(Graphics g, boolean[] flags) {
      int achievedCount = 0;
      int points = 0;
      g.drawImage(patternBackground, 0, 0, 0);
      g.drawImage(rulesTitle, 10, 5, 0);
      g.drawImage(rulesBody, 6, 84, 0);
      GraphicsUtil.drawImageRegion(g, number, (rulePage + 1) * (number.getWidth() / 11), 0, number.getWidth() / 11, number.getHeight(), 0, 91, 270, 0);
      GraphicsUtil.drawImageRegion(g, number, 10 * (number.getWidth() / 11), 0, number.getWidth() / 11, number.getHeight(), 0, 91 + number.getWidth() / 11, 270, 0);
      GraphicsUtil.drawImageRegion(g, number, 8 * (number.getWidth() / 11), 0, number.getWidth() / 11, number.getHeight(), 0, 91 + 2 * (number.getWidth() / 11), 270, 0);
      GraphicsUtil.drawImageRegion(
               g,
               buttonFont,
               0,
               3 * (buttonFont.getHeight() >> 2),
               buttonFont.getWidth(),
               buttonFont.getHeight() >> 2,
               0,
               GraphicsUtil.screenWidth - buttonFont.getWidth() - 4,
               GraphicsUtil.screenHeight - (buttonFont.getHeight() >> 2) - 4,
               0);
      if (rulePage == 0) {
         GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 2, 140, 274, 0);
      } else if (rulePage == 7) {
         GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 0, 80, 274, 0);
      } else {
         GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 2, 140, 274, 0);
         GraphicsUtil.drawImageRegion(g, arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), 0, 80, 274, 0);
      }

      for (int entry = rulePage * 3; entry < rulePage * 3 + 3; entry++) {
         fontSmall.drawString(GameTexts.levelNames[entry], 31,
                  99 + 59 * (entry - rulePage * 3), 16711680, g);
         fontSmall.drawString(GameTexts.achievementTexts[entry], 48,
                  128 + 58 * (entry - rulePage * 3), 0, g);
      }

      // Icons depend only on rulePage and entry, not on the flags; for example, page 1's third
      // entry uses icon columns 1 then 0, and page 7 uses columns 6, 8 and 1 for its entries.
      int iconWidth;
      for (int entry = 0; entry < 3; entry++) {
         iconWidth = achieveIcons.getWidth() / 10;
         if (rulePage == 0) {
            GraphicsUtil.drawImageRegion(g, achieveIcons, 5 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
            GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth, 100 + entry * 57, 0);
         } else if (rulePage == 1) {
            if (entry < 2) {
               GraphicsUtil.drawImageRegion(g, achieveIcons, 5 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
               GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth, 100 + entry * 57, 0);
            } else {
               GraphicsUtil.drawImageRegion(g, achieveIcons, 1 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
               GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth, 100 + entry * 57, 0);
            }
         } else if (rulePage >= 2 && rulePage <= 5) {
            if (entry == 0) {
               GraphicsUtil.drawImageRegion(g, achieveIcons, 3 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
               GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth, 100 + entry * 57, 0);
            } else if (entry == 1) {
               GraphicsUtil.drawImageRegion(g, achieveIcons, 5 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
               GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth, 100 + entry * 57, 0);
            } else {
               GraphicsUtil.drawImageRegion(g, achieveIcons, 1 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
               GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth, 100 + entry * 57, 0);
            }
         } else if (rulePage == 6) {
            if (entry == 0) {
               GraphicsUtil.drawImageRegion(g, achieveIcons, 3 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
               GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth, 100 + entry * 57, 0);
            } else if (entry == 1) {
               GraphicsUtil.drawImageRegion(g, achieveIcons, 5 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
               GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth, 100 + entry * 57, 0);
            } else {
               GraphicsUtil.drawImageRegion(g, achieveIcons, 4 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
               GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth, 100 + entry * 57, 0);
            }
         } else if (entry == 0) {
            GraphicsUtil.drawImageRegion(g, achieveIcons, 6 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
            GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth, 100 + entry * 57, 0);
         } else if (entry == 1) {
            GraphicsUtil.drawImageRegion(g, achieveIcons, 8 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
            GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth, 100 + entry * 57, 0);
         } else {
            GraphicsUtil.drawImageRegion(g, achieveIcons, 1 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195, 100 + entry * 57, 0);
            GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + iconWidth - 2, 100 + entry * 57, 0);
            GraphicsUtil.drawImageRegion(g, achieveIcons, 0 * iconWidth, 0, iconWidth, achieveIcons.getHeight(), 0, 195 + 2 * iconWidth - 4, 100 + entry * 57, 0);
         }
      }

      // Points per set flag: 50 for flags 0..4, then 10, 30 and 50 for each triple from 5..7 up to
      // 17..19, and 40, 60, 80 and 100 for 20..23. All flags set give 250 + 5 * 90 + 280 = 980.
      if (flags[0]) {
         points += 50;
      }

      if (flags[1]) {
         points += 50;
      }

      if (flags[2]) {
         points += 50;
      }

      if (flags[3]) {
         points += 50;
      }

      if (flags[4]) {
         points += 50;
      }

      if (flags[5]) {
         points += 10;
      }

      if (flags[6]) {
         points += 30;
      }

      if (flags[7]) {
         points += 50;
      }

      if (flags[8]) {
         points += 10;
      }

      if (flags[9]) {
         points += 30;
      }

      if (flags[10]) {
         points += 50;
      }

      if (flags[11]) {
         points += 10;
      }

      if (flags[12]) {
         points += 30;
      }

      if (flags[13]) {
         points += 50;
      }

      if (flags[14]) {
         points += 10;
      }

      if (flags[15]) {
         points += 30;
      }

      if (flags[16]) {
         points += 50;
      }

      if (flags[17]) {
         points += 10;
      }

      if (flags[18]) {
         points += 30;
      }

      if (flags[19]) {
         points += 50;
      }

      if (flags[20]) {
         points += 40;
      }

      if (flags[21]) {
         points += 60;
      }

      if (flags[22]) {
         points += 80;
      }

      if (flags[23]) {
         points += 100;
      }

      for (int i = 0; i < flags.length; i++) {
         if (flags[i]) {
            achievedCount++;
         }
      }

      fontSmall.drawString("成就", 33, 67, 0, g);
      fontSmall.drawString("得分", 127, 67, 0, g);
      // The count line is frame 11, the two digits of achievedCount, frame 10, then digit frames 2
      // and 4. The points line is frame 11, four digits, frame 10, then frames 1, 0, 0, 0.
      GraphicsUtil.drawImageRegion(g, achieveFont, 11 * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 57, 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, 10 * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 57 + 3 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, GraphicsUtil.tensDigit(achievedCount) * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 57 + achieveFont.getWidth() / 12, 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, GraphicsUtil.unitsDigit(achievedCount) * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 57 + 2 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, 2 * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 57 + 4 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, 4 * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 57 + 5 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, 11 * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 151, 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, 10 * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 151 + 5 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, GraphicsUtil.thousandsDigit(points) * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 151 + 1 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, GraphicsUtil.hundredsDigit(points) * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 151 + 2 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, GraphicsUtil.tensDigit(points) * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 151 + 3 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, GraphicsUtil.unitsDigit(points) * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 151 + 4 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, 1 * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 151 + 6 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, 0 * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 151 + 7 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, 0 * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 151 + 8 * (achieveFont.getWidth() / 12), 67, 0);
      GraphicsUtil.drawImageRegion(g, achieveFont, 0 * (achieveFont.getWidth() / 12), 0, achieveFont.getWidth() / 12, achieveFont.getHeight(), 0, 151 + 9 * (achieveFont.getWidth() / 12), 67, 0);
   }

   /**
    * The cloud image has two halves: the left one at (x, y) and the right one shifted by the
    * random offsets from initCloudAnimation.
    */
   private void drawCloud(Graphics g, int x, int y, int offsetY, int offsetX) {
      GraphicsUtil.drawImageRegion(g, cloud, 0, 0, cloud.getWidth() >> 1, cloud.getHeight(), 0, x, y, 0);
      GraphicsUtil.drawImageRegion(g, cloud, cloud.getWidth() >> 1, 0, cloud.getWidth() >> 1, cloud.getHeight(), 0, x + offsetX, y + offsetY, 0);
   }

   /**
    * Draws the level map: the background, the bobbing finger over the selected level's house, that
    * level's masterFont and masterLevel rows, and houses 1..4 for each level reached. It then
    * shows either the locked text or the reached title, current score and target score.
    */
   private void drawMasterCard(Graphics g, int level, int fingerOffsetX, int fingerOffsetY, int house0X,
            int house1X, int house2X, int house3X, int house4X, int house0Y, int house1Y, int house2Y,
            int house3Y, int house4Y, int ticks, int nameX, int nameY, int levelX, int levelY,
            int infoX, int infoY, int infoGapX, int infoGapY, int titleX, int scoreX, int targetX,
            int lockedX, int lockedY, int lockedTitleX, int lockedTitleY, int reachedLevel,
            int lockedTitleRow, int currentScore, int targetScore) {
      // Any level outside 0..4 uses house 4's position.
      int fingerX = level == 0 ? house0X + fingerOffsetX : level == 1 ? house1X + fingerOffsetX
               : level == 2 ? house2X + fingerOffsetX : level == 3 ? house3X + fingerOffsetX
               : level == 4 ? house4X + fingerOffsetX : house4X + fingerOffsetX;
      int fingerY = level == 0 ? house0Y + fingerOffsetY
               : level == 1 ? house1Y + fingerOffsetY : level == 2 ? house2Y + fingerOffsetY
               : level == 3 ? house3Y + fingerOffsetY : level == 4 ? house4Y + fingerOffsetY : house4Y + fingerOffsetY;
      // the finger bobs up and down
      int bob = (ticks >> 2) % 2 == 0 ? 2 : -2;
      g.drawImage(mapBackground, 0, 0, 0);
      g.drawImage(finger, fingerX, fingerY + bob, 0);
      GraphicsUtil.drawImageRegion(g, masterFont, 0, level * (masterFont.getHeight() / 5), masterFont.getWidth(), masterFont.getHeight() / 5, 0, nameX, nameY, 0);
      // masterLevel row per level: 0→0, 1→1, 2→1, 3→2, 4→3, out of four rows.
      GraphicsUtil.drawImageRegion(g, masterLevel, 0, level == 0 ? 0 : (level == 1 ? 1 : level - 1) * (masterLevel.getHeight() >> 2), masterLevel.getWidth(), masterLevel.getHeight() >> 2, 0, levelX, levelY, 0);
      if (reachedLevel >= 1) {
         GraphicsUtil.drawImageRegion(g, house, 0 * (house.getWidth() >> 2), 0, house.getWidth() >> 2, house.getHeight(), 0, house1X, house1Y, 0);
      }

      if (reachedLevel >= 2) {
         GraphicsUtil.drawImageRegion(g, house, 1 * (house.getWidth() >> 2), 0, house.getWidth() >> 2, house.getHeight(), 0, house2X, house2Y, 0);
      }

      if (reachedLevel >= 3) {
         GraphicsUtil.drawImageRegion(g, house, 2 * (house.getWidth() >> 2), 0, house.getWidth() >> 2, house.getHeight(), 0, house3X, house3Y, 0);
      }

      if (reachedLevel >= 4) {
         GraphicsUtil.drawImageRegion(g, house, 3 * (house.getWidth() >> 2), 0, house.getWidth() >> 2, house.getHeight(), 0, house4X, house4Y, 0);
      }

      // A level above reachedLevel shows the locked text and title row lockedTitleRow; otherwise
      // the info panel shows both scores in four digits.
      if (reachedLevel < level) {
         g.drawImage(masterOpenFont, lockedX, lockedY, 0);
         GraphicsUtil.drawImageRegion(g, title, 0, lockedTitleRow * (title.getHeight() / 5), title.getWidth(), title.getHeight() / 5, 0, lockedTitleX, lockedTitleY, 0);
      } else {
         GraphicsUtil.drawImageRegion(g, masterInfo, 0, 0 * (masterInfo.getHeight() / 3), masterInfo.getWidth(), masterInfo.getHeight() / 3, 0, infoX, infoY, 0);
         GraphicsUtil.drawImageRegion(g, masterInfo, 0, 1 * (masterInfo.getHeight() / 3), masterInfo.getWidth(), masterInfo.getHeight() / 3, 0, infoX + infoGapX, infoY, 0);
         GraphicsUtil.drawImageRegion(g, masterInfo, 0, 2 * (masterInfo.getHeight() / 3), masterInfo.getWidth(), masterInfo.getHeight() / 3, 0, infoX, infoY + infoGapY, 0);
         GraphicsUtil.drawImageRegion(g, masterTitle, 0, reachedLevel * (masterTitle.getHeight() / 5), masterTitle.getWidth(), masterTitle.getHeight() / 5, 0, titleX, infoY, 0);
         GraphicsUtil.drawImageRegion(g, masterNumber, GraphicsUtil.thousandsDigit(currentScore) * (masterNumber.getWidth() / 10), 0, masterNumber.getWidth() / 10, masterNumber.getHeight(), 0, scoreX, infoY + 1, 0);
         GraphicsUtil.drawImageRegion(g, masterNumber, GraphicsUtil.hundredsDigit(currentScore) * (masterNumber.getWidth() / 10), 0, masterNumber.getWidth() / 10, masterNumber.getHeight(), 0, scoreX + masterNumber.getWidth() / 10, infoY + 1, 0);
         GraphicsUtil.drawImageRegion(g, masterNumber, GraphicsUtil.tensDigit(currentScore) * (masterNumber.getWidth() / 10), 0, masterNumber.getWidth() / 10, masterNumber.getHeight(), 0, scoreX + (masterNumber.getWidth() / 10 << 1), infoY + 1, 0);
         GraphicsUtil.drawImageRegion(g, masterNumber, GraphicsUtil.unitsDigit(currentScore) * (masterNumber.getWidth() / 10), 0, masterNumber.getWidth() / 10, masterNumber.getHeight(), 0, scoreX + masterNumber.getWidth() / 10 * 3, infoY + 1, 0);
         GraphicsUtil.drawImageRegion(g, masterNumber, GraphicsUtil.thousandsDigit(targetScore) * (masterNumber.getWidth() / 10), 0, masterNumber.getWidth() / 10, masterNumber.getHeight(), 0, targetX, infoY + infoGapY + 1, 0);
         GraphicsUtil.drawImageRegion(g, masterNumber, GraphicsUtil.hundredsDigit(targetScore) * (masterNumber.getWidth() / 10), 0, masterNumber.getWidth() / 10, masterNumber.getHeight(), 0, targetX + masterNumber.getWidth() / 10, infoY + infoGapY + 1, 0);
         GraphicsUtil.drawImageRegion(g, masterNumber, GraphicsUtil.tensDigit(targetScore) * (masterNumber.getWidth() / 10), 0, masterNumber.getWidth() / 10, masterNumber.getHeight(), 0, targetX + (masterNumber.getWidth() / 10 << 1), infoY + infoGapY + 1, 0);
         GraphicsUtil.drawImageRegion(g, masterNumber, GraphicsUtil.unitsDigit(targetScore) * (masterNumber.getWidth() / 10), 0, masterNumber.getWidth() / 10, masterNumber.getHeight(), 0, targetX + masterNumber.getWidth() / 10 * 3, infoY + infoGapY + 1, 0);
      }
   }

   /**
    * The bar is the left loadProgress pixels of loading_2, e.g. 80 px at step 80, drawn inside the
    * centred loading_1 frame.
    */
   private void drawLoading(Graphics g) {
      g.drawImage(loading1, GraphicsUtil.screenWidth - loading1.getWidth() >> 1,
               GraphicsUtil.screenHeight - loading1.getHeight() >> 1, 0);
      GraphicsUtil.drawImageRegion(g, loading2, 0, 0, loadProgress, loading2.getHeight(), 0,
               (GraphicsUtil.screenWidth - loading1.getWidth() >> 1) + 13,
               (GraphicsUtil.screenHeight - loading1.getHeight() >> 1) + 118, 0);
   }

   /**
    * Exchange overlay by step: 0 is the question from the first seven of exchangeYN's nine columns
    * plus the two answer columns, 1 is the rule text, and 4 is the confirm text with the answers.
    * Steps 2 and 3 show only the board.
    */
   private void drawConfirm(Graphics g, int step) {
      switch (step) {
         case 0:
            g.drawImage(exchangeBlack, 0, 100, 0);
            GraphicsUtil.drawImageRegion(g, exchangeYN, 0, 0, exchangeYN.getWidth() / 9 * 7,
                     exchangeYN.getHeight(), 0, 48, 133, 0);
            GraphicsUtil.drawImageRegion(g, exchangeYN, 0, 0, exchangeYN.getWidth() / 9 * 1,
                     exchangeYN.getHeight(), 0, 74, 167, 0);
            GraphicsUtil.drawImageRegion(g, exchangeYN, exchangeYN.getWidth() / 9 * 1, 0,
                     exchangeYN.getWidth() / 9 * 1, exchangeYN.getHeight(), 0, 132, 167, 0);
            break;
         case 1:
            g.drawImage(exchangeBlack, 0, 100, 0);
            g.drawImage(exchangeRuleFont, 27, 126, 0);
            break;
         case 4:
            g.drawImage(exchangeBlack, 0, 100, 0);
            g.drawImage(exchangeSure, 18, 131, 0);
            GraphicsUtil.drawImageRegion(g, exchangeYN, 0, 0, exchangeYN.getWidth() / 9 * 1,
                     exchangeYN.getHeight(), 0, 74, 167, 0);
            GraphicsUtil.drawImageRegion(g, exchangeYN, exchangeYN.getWidth() / 9 * 1, 0,
                     exchangeYN.getWidth() / 9 * 1, exchangeYN.getHeight(), 0, 132, 167, 0);
            break;
         default:
            break;
      }
   }

   /**
    * Top-left corner of a 13 px stone centred on the cell and 2 px lower: cell (7, 7) draws at (98
    * + 21 - 6, 98 + 60 - 6 + 2) = (113, 154).
    */
   private void drawPieceAt(Graphics g, Image image, int col, int row) {
      g.drawImage(image, col * cellSize + boardOffsetX - (pieceSize >> 1),
               row * cellSize + boardOffsetY - (pieceSize >> 1) + 2, 0);
   }

   /**
    * Restarts the menu panel with setMode(0, 0, -1) after a cursor move.
    */
   private void resetMenuPanel(int current, int previous) {
      menuPanelBack.setMode((byte)0, (byte)0, (byte)-1);
   }

   /**
    * Frees every image and panel the intro screens use.
    */
   private void releaseStartImages() {
      introPanel = null;
      menuPanel = null;
      coverImage = null;
      sureImage = null;
      this.soundPromptImage = null;
      System.gc();
   }

   private void releaseExchangeImages() {
      exchangeBlack = null;
      exchangeRuleFont = null;
      exchangeYN = null;
      exchangeSure = null;
      System.gc();
   }

   private void releaseMenuOnlyImages() {
      menuPanelBack = null;
      menuImage = null;
      blackMenuFont = null;
      whiteMenuFont = null;
      System.gc();
   }

   /**
    * Restarts the pause panel, loads the two label strips when missing and puts the selection on
    * the first item.
    */
   public void showPauseMenu() {
      pausePanel.setMode((byte)0, (byte)0, (byte)-1);
      if (pauseRedFont == null) {
         pauseRedFont = GraphicsUtil.loadImage("/images/pauseRedFont.png");
      }

      if (pauseWhiteFont == null) {
         pauseWhiteFont = GraphicsUtil.loadImage("/images/pauseWhiteFont.png");
      }

      selCol = 0;
   }

   public void releasePauseImages() {
      if (pauseRedFont != null) {
         pauseRedFont = null;
      }

      if (pauseWhiteFont != null) {
         pauseWhiteFont = null;
      }

      System.gc();
   }

   private void releaseOldGameImages() {
      oldGameAgain = null;
      oldGameLoading = null;
      oldGameAgainFont = null;
      oldGameAgainId = null;
      oldGameAgainPattern = null;
      number = null;
      System.gc();
   }

   /**
    * Frees the game panels, board pictures, stones and board overlays when a game is left, and the
    * game loader builds them again. stoneImages keeps its two stone references.
    */
   private void releaseGameImages() {
      exchangePanel = null;
      pausePanel = null;
      if (lnkBoard != null) {
         lnkBoard = null;
      }

      if (plumBoard != null) {
         plumBoard = null;
      }

      if (pauseRedFont != null) {
         pauseRedFont = null;
      }

      if (pauseWhiteFont != null) {
         pauseWhiteFont = null;
      }

      pieceImages = null;
      currentBox = null;
      undoRegret = null;
      tips = null;
      hadFiveTips = null;
      lastComputerTips = null;
      digitImage = null;
      methodImages = null;
      buttonImage = null;
      System.gc();
   }

   /**
    * Java's % keeps the sign, so |nextInt() % 140| + 60 puts bannerY in 60..199, and the speed is
    * 1 or 2. The cloud starts half its width off the left edge. nextInt() % 2 is -1, 0 or 1, so
    * the right half lands a full height above, level with or below the left half, plus -9..9 px,
    * and is likewise shifted by half a width across.
    */
   public void initCloudAnimation() {
      bannerY = Math.abs(random.nextInt() % 140) + 60;
      bannerX = 0 - (cloud.getWidth() >> 1);
      bannerSpeed = Math.abs(random.nextInt() % 2) + 1;
      bannerDropY = random.nextInt() % 10 + (0 - random.nextInt() % 2) * cloud.getHeight();
      bannerDropX = (0 - random.nextInt() % 2) * (cloud.getWidth() >> 1) + random.nextInt() % 10;
   }

   /**
    * Changes the score only in mode 1 and not on a draw. A win adds delta, and a score already at
    * 9999 or more is set to 9999; a loss adds the negative delta, and a score at 0 or below is set
    * to 0. Returns the score.
    */
   public int addScore(int level, int delta, boolean won, int mode) {
      if (mode == 1) {
         if (board.isDraw()) {
            return score;
         }

         if (won) {
            score = score >= 9999 ? 9999 : score + delta;
         } else {
            score = score <= 0 ? 0 : score + delta;
         }
      }

      return score;
   }

   /**
    * Gives 10 × (level + 1) for a win and -5 × (level + 1) for a loss, so level 3 gives +40 or
    * -20, while a draw or menuItem 2 gives 0. The value is also kept in scoreDelta for the result
    * sheet.
    */
   public int computeScoreDelta(int level, boolean won, int menuItem) {
      scoreDelta = 0;
      if (!board.isDraw() && menuItem != 2) {
         if (won) {
            scoreDelta = 10 * (level + 1);
         } else {
            scoreDelta = 0 - 5 * (level + 1);
         }

         return scoreDelta;
      }

      scoreDelta = 0;
      return scoreDelta;
   }

   /**
    * Thresholds: below 100 is 0, 100..399 is 1, 400..1299 is 2, 1300..2999 is 3, and 3000 and up
    * is 4; negative scores give 0.
    */
   public int scoreLevel(int value) {
      if (value < 100) {
         return 0;
      }

      if (value >= 100 && value < 400) {
         return 1;
      }

      if (value >= 400 && value < 1300) {
         return 2;
      }

      if (value >= 1300 && value < 3000) {
         return 3;
      }

      if (value >= 3000) {
         return 4;
      }

      return 0;
   }

   /**
    * Score needed to pass a level: 100, 400, 1300 and 3000, with 3000 again for level 4 and any
    * other value. The result is also stored in levelScore.
    */
   public int levelScore(int level) {
      switch (level) {
         case 0:
            levelScore = 100;
            break;
         case 1:
            levelScore = 400;
            break;
         case 2:
            levelScore = 1300;
            break;
         case 3:
            levelScore = 3000;
            break;
         default:
            levelScore = 3000;
            break;
      }

      return levelScore;
   }

   /**
    * Runs before loadAchievements, so with no saved record every flag stays false.
    */
   private void clearFlags() {
      for (int index = 0; index < achieved.length; index++) {
         achieved[index] = false;
      }

      for (int index = 0; index < unlocked.length; index++) {
         unlocked[index] = false;
      }
   }

   /**
    * Adds one count per board frame and stops once past 720000. Exactly 72000 and exactly 360000
    * set flags 5 and 6, and 720000 or more sets flag 7, each saved at once; timerSeconds takes 1,
    * 5 or 10 alongside.
    */
   private void updatePlayTimeTicks() {
      if (playMillis <= 720000) {
         playMillis++;
         if (playMillis == 72000) {
            timerSeconds = 1;
            achieved[5] = true;
            this.saveAchievements();
         } else if (playMillis == 360000) {
            timerSeconds = 5;
            achieved[6] = true;
            this.saveAchievements();
         } else if (playMillis >= 720000) {
            timerSeconds = 10;
            achieved[7] = true;
            this.saveAchievements();
         }
      }
   }

   /**
    * wins (playerWins) at 1/50/99 sets flags 8..10, losses (computerWins) sets 11..13, games
    * (gamesPlayed) at 10/100/300 sets 14..16, fourth (statF) at 1/10/30 sets 17..19, and score
    * levels 1..4 set 20..23. Flags are only ever turned on here, and all of them are saved afterwards.
    */
   private void checkAchievements(int wins, int losses, int games, int fourth, int menuItem) {
      // Games started from menu item 2, the saved-game list, change no achievements and cause no
      // save.
      if (menuItem == 2) {
         return;
      }

      if (wins >= 1) {
         achieved[8] = true;
      }

      if (wins >= 50) {
         achieved[9] = true;
      }

      if (wins >= 99) {
         achieved[10] = true;
      }

      if (losses >= 1) {
         achieved[11] = true;
      }

      if (losses >= 50) {
         achieved[12] = true;
      }

      if (losses >= 99) {
         achieved[13] = true;
      }

      if (games >= 10) {
         achieved[14] = true;
      }

      if (games >= 100) {
         achieved[15] = true;
      }

      if (games >= 300) {
         achieved[16] = true;
      }

      if (fourth >= 1) {
         achieved[17] = true;
      }

      if (fourth >= 10) {
         achieved[18] = true;
      }

      if (fourth >= 30) {
         achieved[19] = true;
      }

      if (this.scoreLevel(score) >= 1) {
         achieved[20] = true;
      }

      if (this.scoreLevel(score) >= 2) {
         achieved[21] = true;
      }

      if (this.scoreLevel(score) >= 3) {
         achieved[22] = true;
      }

      if (this.scoreLevel(score) >= 4) {
         achieved[23] = true;
      }

      this.saveAchievements();
   }

   /**
    * Record layout: playMillis, gamesPlayed, playerWins, computerWins and statF as 4-byte ints,
    * then the 24 achieved flags and the 30 unlocked flags at one byte each, 20 + 54 = 74 bytes.
    * loadAchievements reads back in exactly this order, so changing either array's length shifts
    * every field after it.
    * RMS hands out record ID 1 to the first addRecord, which is why later saves can overwrite with
    * setRecord(1).
    */
   public void saveAchievements() {
      try {
         RecordStore store = RecordStore.openRecordStore("myeffort", true);
         ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
         DataOutputStream dataOut = new DataOutputStream(byteOut);
         dataOut.writeInt(playMillis);
         dataOut.writeInt(gamesPlayed);
         dataOut.writeInt(playerWins);
         dataOut.writeInt(computerWins);
         dataOut.writeInt(statF);

         for (int index = 0; index < achieved.length; index++) {
            dataOut.writeBoolean(achieved[index]);
         }

         for (int index = 0; index < unlocked.length; index++) {
            dataOut.writeBoolean(unlocked[index]);
         }

         if (store.getNumRecords() > 0) {
            store.setRecord(1, byteOut.toByteArray(), 0, byteOut.toByteArray().length);
         } else {
            store.addRecord(byteOut.toByteArray(), 0, byteOut.toByteArray().length);
         }

         dataOut.close();
         store.closeRecordStore();
         System.out.println("我的成就保存成功");
      } catch (Exception e) {
         // Any failure is only printed; nothing is retried.
         System.out.println("我的成就保存失败");
      }
   }

   /**
    * Stores score as a single 4-byte int in record 1 of the score store, the record that loadScore
    * reads.
    */
   public void saveScore() {
      try {
         RecordStore store = RecordStore.openRecordStore("score", true);
         ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
         DataOutputStream dataOut = new DataOutputStream(byteOut);
         dataOut.writeInt(score);
         if (store.getNumRecords() > 0) {
            store.setRecord(1, byteOut.toByteArray(), 0, byteOut.toByteArray().length);
         } else {
            store.addRecord(byteOut.toByteArray(), 0, byteOut.toByteArray().length);
         }

         dataOut.close();
         store.closeRecordStore();
         System.out.println("分数保存成功");
      } catch (Exception e) {
         System.out.println("分数保存失败");
      }
   }

   /**
    * Reads record 1 of the achievement store in the order saveAchievements writes it; with no
    * record, or an empty one, nothing changes. A record too short for every field makes a read
    * throw partway, leaving the fields read so far updated and the rest unchanged, and only a
    * message is printed.
    */
   public void loadAchievements() {
      try {
         RecordStore store = RecordStore.openRecordStore("myeffort", true);
         if (store.getNumRecords() <= 0) {
            store.closeRecordStore();
         } else {
            byte[] buffer = store.getRecord(1);
            if (buffer.length == 0) {
               store.closeRecordStore();
            } else {
               ByteArrayInputStream byteIn = new ByteArrayInputStream(buffer);
               DataInputStream dataIn = new DataInputStream(byteIn);
               playMillis = dataIn.readInt();
               gamesPlayed = dataIn.readInt();
               playerWins = dataIn.readInt();
               computerWins = dataIn.readInt();
               statF = dataIn.readInt();

               for (int index = 0; index < achieved.length; index++) {
                  achieved[index] = dataIn.readBoolean();
               }

               for (int index = 0; index < unlocked.length; index++) {
                  unlocked[index] = dataIn.readBoolean();
               }

               dataIn.close();
               byteIn = null;
               buffer = null;
               store.closeRecordStore();
            }
         }

         System.out.println("我的成就读成功-----------------");
      } catch (Exception e) {
         System.out.println("我的成就读出错-----------------");
      }
   }

   /**
    * Reads the 4-byte score from record 1; with no record the score keeps its value, 0 at
    * start-up.
    */
   public void loadScore() {
      try {
         RecordStore store = RecordStore.openRecordStore("score", true);
         if (store.getNumRecords() <= 0) {
            store.closeRecordStore();
         } else {
            byte[] buffer = store.getRecord(1);
            if (buffer.length == 0) {
               store.closeRecordStore();
            } else {
               ByteArrayInputStream byteIn = new ByteArrayInputStream(buffer);
               DataInputStream dataIn = new DataInputStream(byteIn);
               score = dataIn.readInt();
               dataIn.close();
               byteIn = null;
               buffer = null;
               store.closeRecordStore();
            }
         }
      } catch (Exception e) {
         System.out.println("读出错-----------------");
      }
   }

   /**
    * With sound enabled, closes the current track and starts another: 0 is menu.mid and 1 is
    * playing.mid, both with loop count -1, and 2 is logo.mid with loop count 1 and volume 100 set
    * after play. Other numbers start nothing but are still stored in lastMusic, and with sound off
    * nothing changes.
    */
   public void playMusic(boolean enabled, byte track) {
      if (enabled) {
         switch (track) {
            case 0:
               soundPlayer.close();
               soundPlayer.load("/sound/menu.mid");
               soundPlayer.setLoopCount(-1);
               soundPlayer.play();
               break;
            case 1:
               soundPlayer.close();
               soundPlayer.load("/sound/playing.mid");
               soundPlayer.setLoopCount(-1);
               soundPlayer.play();
               break;
            case 2:
               soundPlayer.close();
               soundPlayer.load("/sound/logo.mid");
               soundPlayer.setLoopCount(1);
               soundPlayer.play();
               soundPlayer.setVolume(100);
               break;
            default:
               break;
         }

         lastMusic = track;
      }
   }

   /**
    * The computer's reply; its cell is kept in hintX/hintY for drawLastComputerTips. Every caller
    * passes the difficulty field.
    */
   public void updateAiMove(byte difficulty, boolean playerFirst) {
      Point point = MoveFinder.chooseMove(board.currentPlayer, board, difficulty, gameMode);
      hintX = point.x;
      hintY = point.y;
      // The computer's stone goes through the same placeStone call as the player's, with the same
      // playerFirst flag.
      board.placeStone(point.x, point.y, playerFirst);
   }
}
