import javax.microedition.lcdui.Canvas;

/**
 * Keys are tracked as bitmasks from keyToMask, one bit per key. onPress and onRelease collect
 * events, and update folds them into the state once per frame.
 */
public class KeyInput {


    //keys pressed before the last update()
    public static int lastPressed  = 0;
    //keys released before the last update()
    public static int lastReleased = 0;

    //keys currently held down
    public static int held         = 0;
    //keys pressed since the last update()
    public static int pressed      = 0;
    //keys released since the last update()
    public static int released     = 0;

    private static int pressedAtTapStart = 0;
    private static long elapsed = 0;
    static byte timesReleased = 0;
    
    
    public static int tapped = 0;
    
    //time of the first press in a double/triple tap check
    static long prevMilis = 0;
    private static final int MAX_DELTA = 600;


    /**
     * timesReleased counts presses. The first press of a sequence records the time and the keys
     * pressed so far this frame, and restarts the tap window.
     */
    public static void onPress(int keyCode) {
        int mask = keyToMask(keyCode);
        pressed |= mask;
        
        timesReleased ++;
        if (timesReleased == 1){
        	prevMilis = System.currentTimeMillis();
        	pressedAtTapStart = pressed;
        	elapsed = 0;
        }
    }
    
    public static void onRelease(int keyCode) {
        int mask = keyToMask(keyCode);
        released |= mask;
    }


    /**
     * updateTapState runs before pressed is cleared, because the double-tap check compares against
     * this frame's presses.
     */
    public static void update(long ts) {
        updateTapState(ts);

        lastPressed = pressed;
        lastReleased = released;
        // Set, then clear: a key pressed and released in the same frame ends up not held, e.g.
        // pressed 4 and released 4 give held 4, then 0.
        held |= pressed;
        held &= ~released;
        pressed = released = 0;

    }

    // Negative codes are device-specific keys
    public static int keyToMask(int keyCode) {
        // Unknown codes map to 0, so OR-ing them leaves every mask unchanged. E.g. '5' (53) maps
        // to 32, bit 5.
        switch (keyCode) {
            case -7:return 65536;
            case -6:return 32768;
            case -5:return 16384;
            case -4:return 8192;
            case -3:return 4096;
            case -2:return 2048;
            case -1:return 1024;
            case Canvas.KEY_POUND:return 262144;
            case Canvas.KEY_STAR:return 131072;
            case Canvas.KEY_NUM0: return 1;
            case Canvas.KEY_NUM1: return 2;
            case Canvas.KEY_NUM2: return 4;
            case Canvas.KEY_NUM3: return 8;
            case Canvas.KEY_NUM4: return 16;
            case Canvas.KEY_NUM5: return 32;
            case Canvas.KEY_NUM6: return 64;
            case Canvas.KEY_NUM7: return 128;
            case Canvas.KEY_NUM8: return 256;
            case Canvas.KEY_NUM9: return 512;
            
            default: return 0;
        }
    }
    
    private static void updateTapState(long ts) {
        // ts is summed against MAX_DELTA, so it is in milliseconds like the currentTimeMillis
        // check below. The first press of a sequence sets elapsed to 0, so tap state clears 600
        // ms after that press.
        elapsed += ts;
        //if the tap window has elapsed
        if (elapsed >= MAX_DELTA) {
            //reset tap state
            timesReleased = 0;
            pressedAtTapStart = 0;
            tapped = 0;
            prevMilis = 0;
            elapsed = 0;
        }

        //if key was pressed two times
        if (timesReleased == 2) {
            //if the same keys are pressed again
            if (pressedAtTapStart == pressed) {
                //if millis between the two presses was less than defined delay, register keyCode as tapped
                if (System.currentTimeMillis() - prevMilis < MAX_DELTA){
                    // A tap counts only when the second press matches the first press's keys
                    // within 600 ms; tapped stays set until the next reset.
                    tapped = pressedAtTapStart;
                }
                //otherwise reset
                 else {
                    timesReleased = 0;
                    pressedAtTapStart = 0;
                    tapped = 0;
                    prevMilis = 0;
                }
            }
            //otherwise reset
            else {
                timesReleased = 0;
                pressedAtTapStart = 0;
                tapped = 0;
                prevMilis = 0;
            }
        }
        //if triple+ tap detected, they don't count
        else if (timesReleased >= 3) {
            timesReleased = 0;
            pressedAtTapStart = 0;
            tapped = 0;
            prevMilis = 0;
        }

    }
    
    
    
}
