/*
 * Loads one animation archive picked by a function code and resource level, then wraps it in a
 * PlayerPanel that shows one movie and layer at a given offset. The constructor must run
 * loadResources before setupMode, because setupMode hands the archive field filled by the first
 * step to initPlayer. paint and update forward to that player, so they depend on the constructor
 * having created it. setMode later switches movie and layer on the same player and records the
 * mode and movie ID.
 */
import javax.microedition.lcdui.Graphics;

/**
 * <p>Title: 通用游戏视图面板</p>
 * <p>Description: 整个游戏各阶段的背景及公共resource</p>
 */
public class GameBoardView extends AnimatedView implements GameView {
	
	GameCanvas gameDelegate;
	
	public GameBoardView(GameCanvas gameCanvas, byte function, byte styleId, byte resLevel, byte layId, int x, int y) {
		gameDelegate = gameCanvas;
		// 初始化各阶段的游图video表
		resources = new ResourceManager();
		// 加载公共资源
		loadResources(function, resLevel);
		// 初始化功能场景
		setupMode(function, styleId, layId, x, y);
	}

	public void loadResources(byte function, byte resLevel) {
		String video = null;
		String imageName = null;
		// The image prefix is appended to this folder, e.g. function 0 with resLevel 1 gives
		// "images/fiveLink_".
		String picture = "images/";
		// video stays null when no branch matches, e.g. function 1 with resLevel 0, function 3
		// with resLevel 0, or any code other than 0, 1, 3 and 10.
		switch (function) {
			case 1 :
				if (resLevel == 1) {
					video = "/data/horizontal.anu";
					imageName = "horizontalLnk_";
				}
				break;
			case 0 :
				if (resLevel == 0) {
					video = "/data/cover.anu";
					imageName = "cover_";
				} else if (resLevel == 1) {
					video = "/data/fiveLink.anu";
					imageName = "fiveLink_";
				} else {
					video = "/data/game.anu";
					imageName = "ydlogo_";
				}
				break;
			case 3 :
				if (resLevel == 1) {
					video = "/data/result.anu";
					imageName = "result_";
				} else if (resLevel == 2) {
					video = "/data/scroll.anu";
					imageName = "scroll_";
				}
				break;
			case 10 :
				video = "/data/scroll.anu";
				imageName = "scroll_";
				break;
		}
		// 加载anu
		try {
			// Loading and lookup go through the shared ResourceManager.instance, not the resources
			// field; if an exception is caught, archive keeps its earlier value.
			ResourceManager.instance.loadAnimation(video, picture + imageName);
			archive = ResourceManager.instance.getAnimation(video);
		} catch (Exception e) {
			System.out.println("加载anu出错");
		}
	}
	
	public void setupMode(byte modeId, byte styleId, byte layId, int x, int y) {
		// All four codes make the same call; any other code creates no player here.
		switch (modeId) {
			case 1 :
				initPlayer(archive, styleId, layId, x, y);
				break;
			case 0 :
				initPlayer(archive, styleId, layId, x, y);
				break;
			case 3 :
				initPlayer(archive, styleId, layId, x, y);
				break;
			case 10 :
				initPlayer(archive, styleId, layId, x, y);
				break;
		}
	}

	public void initPlayer(AnimationData anu, byte styleId, byte layId, int x, int y) {
		// Replaces any earlier player, so calling this twice drops the first panel.
		this.player = null;
		this.player = new PlayerPanel(anu, this);
		// 动画所属的影片ID
		player.setMovie(styleId);
		// 影片内部的层ID
		player.setLayer(layId);
		// PlayerPanel reads these back through getOffsetX and getOffsetY.
		this.offsetX = x;
		this.offsetY = y;
	}
	
	///////////////////////////////////////////////
	///////////////////////////////////////////////
	public void paint(Graphics g) {
		player.paint(g);
	}
	
	/**
	 * dtMili is ignored; the player advances by one update per call.
	 */
	public void update(long dtMili) {
		player.update();
	};
	
	public int getOffsetX() {
		return offsetX;
	}
	
	public int getOffsetY() {
		return offsetY;
	}
	
	public byte getMode() {
		return mode;
	};
	
	public void setSize(int w, int h) {
		
	}
	///////////////////////////////////////////////
	///////////////////////////////////////////////
	
	/**
	 * 切换影片和层，并记录影片ID与模式
	 */
	public void setMode(byte movieId, byte mode, byte layerId) {
		// Movie is set before layer, the same order as initPlayer.
		player.setMovie(movieId);
		this.movieId = movieId;
		this.mode = mode;
		player.setLayer(layerId);
	}
	
	ResourceManager resources;
	AnimationData archive = null;
	
	/**
	 * setSelected and setPressed write the same hidden flag, so the last call wins.
	 */
	public boolean setSelected(boolean flag) {
		hidden = flag;
		return hidden;
	}
	
	public boolean setPressed(boolean flag) {
		hidden = flag;
		return hidden;
	}
}
