package lib.kingja.switchbutton;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int disableColor = 0x7f04015b;
        public static final int selectedColor = 0x7f0403c8;
        public static final int selectedTab = 0x7f0403c9;
        public static final int strokeRadius = 0x7f04041f;
        public static final int strokeWidth = 0x7f040420;
        public static final int switchTabs = 0x7f040430;
        public static final int textSize = 0x7f04046d;
        public static final int typeface = 0x7f0404da;

        private attr() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f1100a8;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] SwitchMultiButton = {0x7f04015b, 0x7f0403c8, 0x7f0403c9, 0x7f04041f, 0x7f040420, 0x7f040430, 0x7f04046d, 0x7f0404da};
        public static final int SwitchMultiButton_disableColor = 0x0000_0000;
        public static final int SwitchMultiButton_selectedColor = 0x0000_0001;
        public static final int SwitchMultiButton_selectedTab = 0x0000_0002;
        public static final int SwitchMultiButton_strokeRadius = 0x0000_0003;
        public static final int SwitchMultiButton_strokeWidth = 0x0000_0004;
        public static final int SwitchMultiButton_switchTabs = 0x0000_0005;
        public static final int SwitchMultiButton_textSize = 0x0000_0006;
        public static final int SwitchMultiButton_typeface = 0x0000_0007;

        private styleable() {
        }
    }
}
