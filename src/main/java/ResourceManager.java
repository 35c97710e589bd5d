/*
 * Caches parsed anu files by path. loadAnimation parses a path on its first request and stores it;
 * later requests for that path do nothing. getAnimation casts the stored entry back.
 */
import java.io.IOException;

/**
 * <p>Title: 资源管理</p>
 * <p>Description: 加载并保存anu动画</p>
 */
public class ResourceManager {
	public static ResourceManager instance;

	/**
	 * anu path to its AnimationData.
	 */
	KeyValueStore animations = new KeyValueStore();

	public ResourceManager() {
		// Each construction replaces the static instance, so the latest one wins.
		instance = this;
	}

	/**
	 * Reads each path once; images are named imagePrefix plus the one-based image number.
	 */
	public void loadAnimation(String path, String imagePrefix) throws IOException {
		// Relies on get giving null for a path not yet added.
		if (animations.get(path) == null) {
			// The prefix counts only on the first load; a later call with another prefix keeps the
			// old images.
			animations.add(path, new AnimationData(path, new HeroImageLoader(imagePrefix)));
		}
	}

	public AnimationData getAnimation(String path) {
		return (AnimationData) animations.get(path);
	}
}
