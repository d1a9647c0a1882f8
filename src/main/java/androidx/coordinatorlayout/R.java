package androidx.coordinatorlayout;

public final class R {
    private R() {}

    public static final class attr {
        public static final int keylines = 0x7f040360;
        public static final int layout_anchor = 0x7f040374;
        public static final int layout_anchorGravity = 0x7f040375;
        public static final int layout_behavior = 0x7f040376;
        public static final int layout_dodgeInsetEdges = 0x7f0403a7;
        public static final int layout_insetEdge = 0x7f0403b1;
        public static final int layout_keyline = 0x7f0403b2;
        public static final int statusBarBackground = 0x7f0405cc;
        public static final int coordinatorLayoutStyle = 0x7f0401b5;

        private attr() {}
    }

    public static final class id {
        public static final int bottom = 0x7f0a038f;
        public static final int end = 0x7f0a06b7;
        public static final int left = 0x7f0a09ee;
        public static final int none = 0x7f0a0b0a;
        public static final int right = 0x7f0a0cb0;
        public static final int start = 0x7f0a0df5;
        public static final int top = 0x7f0a0efe;

        private id() {}
    }

    public static final class style {
        public static final int Widget_Support_CoordinatorLayout = 0x7f15067f;

        private style() {}
    }

    public static final class styleable {
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout = {
                0x7f040360, 0x7f0405cc
        };
        public static final int[] CoordinatorLayout_Layout = {
                0x010100b3, 0x7f040374, 0x7f040375, 0x7f040376,
                0x7f0403a7, 0x7f0403b1, 0x7f0403b2
        };

        private styleable() {}
    }
}
