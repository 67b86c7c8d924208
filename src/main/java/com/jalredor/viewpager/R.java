package com.jalredor.viewpager;

public final class R {
    public static final class attr {
        /**  Border color of the circle. 
        */
        public static final int border_color=0x7f0100fe;
        /**  The width of the circle's border. 
        */
        public static final int border_width=0x7f0100fd;
        /**  Set this to the radius value of the circular mask. 
        */
        public static final int circle_radiu=0x7f0100fc;
        /**  循环滚动一次的时间 
        */
        public static final int loop_duration=0x7f010155;
        /**  是否启动循环 
        */
        public static final int loop_enable=0x7f010153;
        /**  在父布局中的位置（顶部，底部，默认底部） 
        */
        public static final int loop_indicator_gravity=0x7f010158;
        /**  在顶部，或者底部时候指示器左右居中显示（左侧，居中，右侧，默认右侧） 
        */
        public static final int loop_indicator_location=0x7f010157;
        /**  是否显示圆点指示器，默认不显示 
        */
        public static final int loop_indicator_visibility=0x7f010152;
        /**  轮询时间间隔 
        */
        public static final int loop_interval_time=0x7f010154;
        /**  循环底部变换样式 
        */
        public static final int loop_style=0x7f010156;
        /**  ViewPager页面之间的间距大小，默认值为0dp 
        */
        public static final int loop_vp_margin=0x7f01015b;
        /**  整个ViewPager左侧空出来的间距大小，默认值为0dp 
        */
        public static final int loop_vp_margin_left=0x7f010159;
        /**  整个ViewPager右侧空出来的间距大小，默认值为0dp 
        */
        public static final int loop_vp_margin_right=0x7f01015a;
    }
    public static final class color {
        /**  红色主题 
        */
        public static final int chooseRed=0x7f0e0026;
        /**  红色主题 
        */
        public static final int defaultRed=0x7f0e0041;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a001d;
        public static final int activity_vertical_margin=0x7f0a001e;
        /**  CircleImageView默认的圆角值，在通过布局文件引用的时候可以通过自定义属性重设这个值 
        */
        public static final int circle_image_view_circle_radius=0x7f0a001f;
        /**  小红点的高度 
        */
        public static final int conner_mark_h=0x7f0a0020;
        /**  小红点的宽度 
        */
        public static final int conner_mark_w=0x7f0a0021;
        /**  小红点的高度 
        */
        public static final int panorama_conner_mark_h=0x7f0a0326;
        /**  小红点的宽度 
        */
        public static final int panorama_conner_mark_w=0x7f0a0327;
    }
    public static final class drawable {
        /**  循环ViewPager外部指示器容器默认背景 
        */
        public static final int bg_item_banner=0x7f020076;
        /**  指示器未选中样式 
        */
        public static final int indicator_normal_background=0x7f020109;
        /**  指示器选中样式 
        */
        public static final int indicator_selected_background=0x7f02010a;
        public static final int vp_bg_image_mr_round_edge=0x7f0201c3;
    }
    public static final class id {
        /**  在底部显示 
        */
        public static final int bottom=0x7f100040;
        /**  居中显示 
        */
        public static final int center=0x7f100041;
        public static final int depth=0x7f100059;
        public static final int id_item_circle_image_view_child=0x7f100006;
        public static final int id_item_view_child=0x7f100007;
        public static final int id_item_view_conner_mark=0x7f100008;
        public static final int id_item_view_conner_mark_panorama=0x7f100009;
        /**  在左侧显示 
        */
        public static final int left=0x7f100046;
        public static final int normal=0x7f10002b;
        /**  在右侧显示 
        */
        public static final int right=0x7f100047;
        public static final int scale=0x7f10005a;
        /**  在顶部显示 
        */
        public static final int top=0x7f100049;
        public static final int zoom=0x7f10005b;
    }
    public static final class string {
        /**  应用名字 
        */
        public static final int app_name=0x7f09004f;
    }
    public static final class styleable {
        /**  Attributes that can be used with a CircleImageView. 
        */
        public static final int[] CircleImageView = {
            0x7f0100fc, 0x7f0100fd, 0x7f0100fe
        };
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#circle_radiu}
          attribute's value can be found in the {@link #CircleImageView} array.

         
          @attr name com.jalredor.viewpager:circle_radiu
        */
        public static final int CircleImageView_circle_radiu = 0;
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#border_width}
          attribute's value can be found in the {@link #CircleImageView} array.

         
          @attr name com.jalredor.viewpager:border_width
        */
        public static final int CircleImageView_border_width = 1;
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#border_color}
          attribute's value can be found in the {@link #CircleImageView} array.

         
          @attr name com.jalredor.viewpager:border_color
        */
        public static final int CircleImageView_border_color = 2;
        /**  Attributes that can be used with a LoopViewPager. 
        */
        public static final int[] LoopViewPager = {
            0x7f010152, 0x7f010153, 0x7f010154, 0x7f010155,
            0x7f010156, 0x7f010157, 0x7f010158, 0x7f010159,
            0x7f01015a, 0x7f01015b
        };
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#loop_duration}
          attribute's value can be found in the {@link #LoopViewPager} array.

          <p>循环滚动一次的时间
          @attr description
          @attr name com.jalredor.viewpager:loop_duration
        */
        public static final int LoopViewPager_loop_duration = 3;
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#loop_enable}
          attribute's value can be found in the {@link #LoopViewPager} array.

          <p>是否启动循环
          @attr description
          @attr name com.jalredor.viewpager:loop_enable
        */
        public static final int LoopViewPager_loop_enable = 1;
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#loop_indicator_gravity}
          attribute's value can be found in the {@link #LoopViewPager} array.

          <p>在父布局中的位置（顶部，底部，默认底部）
          @attr description
          @attr name com.jalredor.viewpager:loop_indicator_gravity
        */
        public static final int LoopViewPager_loop_indicator_gravity = 6;
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#loop_indicator_location}
          attribute's value can be found in the {@link #LoopViewPager} array.

          <p>在顶部，或者底部时候指示器左右居中显示（左侧，居中，右侧，默认右侧）
          @attr description
          @attr name com.jalredor.viewpager:loop_indicator_location
        */
        public static final int LoopViewPager_loop_indicator_location = 5;
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#loop_indicator_visibility}
          attribute's value can be found in the {@link #LoopViewPager} array.

          <p>是否显示圆点指示器，默认不显示
          @attr description
          @attr name com.jalredor.viewpager:loop_indicator_visibility
        */
        public static final int LoopViewPager_loop_indicator_visibility = 0;
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#loop_interval_time}
          attribute's value can be found in the {@link #LoopViewPager} array.

          <p>轮询时间间隔
          @attr description
          @attr name com.jalredor.viewpager:loop_interval_time
        */
        public static final int LoopViewPager_loop_interval_time = 2;
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#loop_style}
          attribute's value can be found in the {@link #LoopViewPager} array.

          <p>循环底部变换样式
          @attr description
          @attr name com.jalredor.viewpager:loop_style
        */
        public static final int LoopViewPager_loop_style = 4;
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#loop_vp_margin}
          attribute's value can be found in the {@link #LoopViewPager} array.

          <p>ViewPager页面之间的间距大小<br /> 默认值为0dp<br />
          @attr description
          @attr name com.jalredor.viewpager:loop_vp_margin
        */
        public static final int LoopViewPager_loop_vp_margin = 9;
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#loop_vp_margin_left}
          attribute's value can be found in the {@link #LoopViewPager} array.

          <p>整个ViewPager左侧空出来的间距大小<br /> 默认值为0dp<br />
          @attr description
          @attr name com.jalredor.viewpager:loop_vp_margin_left
        */
        public static final int LoopViewPager_loop_vp_margin_left = 7;
        /**
          <p>This symbol is the offset where the {@link com.jalredor.viewpager.R.attr#loop_vp_margin_right}
          attribute's value can be found in the {@link #LoopViewPager} array.

          <p>整个ViewPager右侧空出来的间距大小<br /> 默认值为0dp<br />
          @attr description
          @attr name com.jalredor.viewpager:loop_vp_margin_right
        */
        public static final int LoopViewPager_loop_vp_margin_right = 8;
    }
}
