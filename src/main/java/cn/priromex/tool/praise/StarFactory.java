package cn.priromex.tool.praise;

/**
 * Hands callers the StarManager implementation through PraiseStrategy1.getInstance().
 */
public class StarFactory {
	public static StarManager getStarManager(){
		return PraiseStrategy1.getInstance();
	}
}
