package cn.priromex.tool;

/**
 * Prints to standard output only when canlog is set; shortshow does nothing.
 */
public class MySystem {
	public static boolean canlog=false;	
	public static void  out(String content){
		if(canlog){
		 System.out.println(content);	
		}
	}
	public static void shortshow(String content){
	}
}
