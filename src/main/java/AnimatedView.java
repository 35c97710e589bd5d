/**
 * <p>Title: 动画视图</p>
 * <p>Description: 播放动画的面板所共有的状态</p>
 */
public abstract class AnimatedView {
	AnimationPlayer player;
	int offsetX;
	int offsetY;
	byte mode;
	byte movieId;
	/**
	 * True while the movie plays: the panel is drawn instead of what it covers.
	 */
	public boolean hidden;
}
