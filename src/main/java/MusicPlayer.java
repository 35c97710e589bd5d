import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MusicPlayer {

	Player player;
	
	// 音频音量控制器
	private VolumeControl vc;

	/**
	 * 载入声音
	 * @param sourceName 声音文件路径
	 */
	public final void load(String sourceName) {
		try {
			InputStream in = getClass().getResourceAsStream(sourceName);

			String type=null;//音频文件类型
			// Only all-lowercase or all-uppercase extensions are matched. A mixed case such as
			// ".Mp3" leaves type null.
			if(sourceName.indexOf(".mid")!=-1 || sourceName.indexOf(".MID")!=-1){
				type="audio/midi";
			}else if(sourceName.indexOf(".wav")!=-1 || sourceName.indexOf(".WAV")!=-1){
				type="audio/x-wav";
			}else if(sourceName.indexOf(".mp3")!=-1 || sourceName.indexOf(".MP3")!=-1){
				type="audio/mpeg";
			}
			player = Manager.createPlayer(in, type);
			// realize must come before prefetch. If either throws, the exception is only printed
			// and player may remain unprepared.
			player.realize();
			player.prefetch();
			vc = (VolumeControl)player.getControl("VolumeControl");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置声音播放循环次数
	 * @param count 次数
	 */
	public final void setLoopCount(int count) {
		// MMAPI rejects setLoopCount on a started or closed player, so the call is skipped in
		// those states.
		if (player == null || player.getState() == Player.CLOSED
				|| player.getState() == Player.STARTED){
            return;
        }
        player.setLoopCount(count);
	}

	/**
	 * 播放声音
	 */
	public final void play() {
        try {
            if (player == null
                    || player.getState() == Player.STARTED) { return; }
            // stop also rewinds to time 0, so each play starts from the beginning. A player that
            // is already started is left running.
            stop();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
     * 检测声音是否正在播放
     * @return boolean	是否正在播放 true为正则播放，false为没在播放
     */
    public final boolean isPlaying() {
        return (player != null && player.getState() == Player.STARTED);
    }

    /**
     * 检测声音是装配完成
     * @return boolean	是否完成装配 true为已完成，false为未完成
     */
    public final boolean isPrepared() {
        // MicroEmulator closes a player at the end of its media instead of returning it to
        // PREFETCHED; close() and release() null the player, so CLOSED here means it has ended.
        return (player != null && (player.getState() == Player.PREFETCHED
                || player.getState() == Player.CLOSED));
    }

    /**
     * 停止放声
     */
    public final void stop() {
        try {
            if(player != null){
            	player.stop();
            }
            // Any exception here is swallowed.
            player.setMediaTime(0);
        } catch (Exception e) {
        }
    }

    /**
     * 关闭放声
     */
    public final void close() {
        try {
            if (player != null) {
                // Stops first if playing, then deallocates and closes. player is set to null so
                // later calls do nothing.
                if (player.getState() == Player.STARTED) {
                    player.stop();
                }
                player.deallocate();
                player.close();
                player = null;
                System.gc();
            }
        } catch (Exception e) {
        }
    }
	
	public void setVolume(int vl){
		// vc stays null until a load succeeds, and for a player without a volume control.
		if (vc == null) return;
		vc.setLevel(vl);
		// Level 0 also mutes, and any other level unmutes. MMAPI levels run from 0 to 100.
		if(vl==0)//静音
			vc.setMute(true);
		else
			vc.setMute(false);
	}
    
    /**
     * 释放放声
     */
    public final void release() {
        if (player == null) return;

        player.deallocate();
        player.close();
        player = null;
        System.gc();
    }

}
