/*
 * Three constants name video categories; their ordinals are 0 to 2 in declared order.
 */
package app.ads;

public enum VideoType {
	VideoTypeErge , VideoTypeGushi, VideoTypeGuoxue
}
