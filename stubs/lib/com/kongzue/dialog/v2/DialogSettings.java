// Stand-in for Kongzue Dialog v2's DialogSettings: global look settings (the stand-in dialogs keep the platform look).
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur;
    public static int style;
    public static int tip_theme;
    public static int dialog_theme;
}
