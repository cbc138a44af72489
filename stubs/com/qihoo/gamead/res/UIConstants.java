// Stand-in for the game ad library's UI constants (com.qihoo.gamead.res.UIConstants): the sizes
// that its views read, through UIConstants.Params.
package com.qihoo.gamead.res;

public class UIConstants {
	public static final UIConstants$Params Params = new UIConstants$Params();
}
