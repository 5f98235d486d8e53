/*
 * Holds one wheel entry's text, icon and color as public mutable fields.
 */
package wheel.library.model;

public class LuckyItem {
    /**
     * 转盘的文字
     */
    public String text;

    /**
     * Stays zero until a caller assigns an icon value.
     */
    public int icon = 0;

    //item的背景颜色
    public int color;
}
