/*
 * Draws one month as a grid of day numbers, 7 columns by 6 rows, and handles taps on it. initView
 * sets up the paints and the touch slop, captures the current date, and calls buildCalendar.
 * buildCalendar fills the shared weeks array with DayCell objects typed as previous-month,
 * current-month, marked or not-yet-reached days. onSizeChanged derives the cell size, circle
 * radius and text sizes from the view size, and onDraw reads weeks to paint each number, with a
 * red circle behind cells of type TODAY. A short tap picks the cell under the finger, rebuilds the
 * grid and redraws.
 */
package com.ixmevan.meirenyu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.alipay.b.f.a_2.a_3;

import java.util.ArrayList;

public class CalendarCard extends View {


    /**
     * Static, so all instances share it, and each initView replaces it with the current date.
     */
    private static CalendarDate today;  // 今天
    private DayCell selectedCell; // 被选择的格子
    /**
     * Indexed as weeks[row].days[column], with Sunday in column 0 because firstWeekday counts from
     * Sunday.
     */
    private Week[] weeks = new Week[6]; // 一个月最多6周肯定能显示所有数据
    private int width; // 控件宽度
    private int height; // 控件高度
    private int cellWidth; // 单元格宽度
    private int cellHeight; // 单元格高度
    private int touchSlop; // 最小滑动距离，判定是否滑动

    private float downX; // 按下时的X轴坐标
    private float downY; // 按下时的Y轴坐标

    private Paint circlePaint; // 绘制圆形的画笔
    private Paint textPaint; // 绘制文本的画笔
    private Paint measurePaint; // 测量日数字高宽的画笔
    /**
     * Millisecond timestamps. buildCalendar compares only their day-of-month against the cells of
     * the current month; null means no marks.
     */
    private ArrayList<Long> marks;
    private a_3 listener;

    /**
     * Radius of the circle behind TODAY cells, a quarter of the cell width; it stays 0 until
     * onSizeChanged runs.
     */
    private int radius;
    public CalendarCard(Context context) {
        super(context);
        initView(context);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CalendarCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Sets marks before initView because initView calls buildCalendar, which reads marks.
     */
    public CalendarCard(Context context, ArrayList<Long> marks, a_3 listener) {
        super(context);
        this.marks = marks;
        this.listener = listener;
        initView(context);

    }

    /**
     * Int constants stored in DayCell.type; onDraw switches on them to choose the text color and
     * whether to draw the circle.
     */
    static final class DayType {
        public static final int TODAY = 1; // 今天
        public static final int CURRENT_MONTH_DAY = 2; // 当前月的日期
        public static final int PAST_MONTH_DAY = 3; // 过去一个月
        public static final int NEXT_MONTH_DAY = 4; // 下个月的日期
        public static final int UNREACH_DAY = 5; // 点击不可达的日期，比如点击超过今天的某一天

        private static final int[] ALL_TYPES = new int[]{TODAY, CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY,
                UNREACH_DAY};

        public static int[] values() {
            // Returns a copy so callers cannot change the shared array.
            return ALL_TYPES.clone();
        }

        protected DayType() {

        }
    }

    final class Week {
        public DayCell[] days = new DayCell[7];

        Week(int week) {

        }
    }

    /**
     * 格子对象，用来记录每个格子的信息
     */
    final class DayCell {
        public int type; // 类型
        public int column; // 列
        public int row; // 行
        public CalendarDate date;

        public DayCell(CalendarDate date, int type, int column, int row) {
            this.date = date;
            this.type = type;
            this.column = column;
            this.row = row;
        }
    }

    /**
     * 自动构造日历
     */
    private void buildCalendar() {
        final int daysOfMonth;// 当前月的天数
        final int dayPerWeek = 7; // 一星期的天数
        int day = DateUtil.currentDay();
        // Month 0 is mapped by daysInMonth to December of the previous year, so January still gets
        // its previous month's length.
        final int fixDaysOfMonth = DateUtil.daysInMonth(today.year, today.month - 1);// 上个月天数
        daysOfMonth = DateUtil.daysInMonth(today.year, today.month);
        //换成周日为起始时每月第一天的星期
        int firstDayWeek = DateUtil.firstWeekday(today.year, today.month);

        // True only when today's year and month are the current calendar month; the marks and the
        // not-yet-reached rule below apply only then.
        boolean isThisMonth = false;
        if (DateUtil.isToday(today)) { // 说明是今天所在的月
            isThisMonth = true;
        }
        //出现几号
        int flagDay = 0;
        //相邻月份中的日期
        int flagMonth = 0;
        //给每个cell赋值
        for (int i = 0; i < 6; i++) {
            weeks[i] = new Week(i);// 第几个星期
            for (int j = 0; j < dayPerWeek; j++) {
                // Cells are numbered 0 to 41 row by row. Example: if the 1st falls on a Wednesday
                // (firstDayWeek 3) and the month has 30 days, positions 3 to 32 hold days 1 to 30,
                // positions 0 to 2 belong to the previous month and positions 33 to 41 to the
                // next.
                int position = j + i * 7;

                if (position >= firstDayWeek && position < firstDayWeek + daysOfMonth) {
                    // flagDay counts up in cell order, so it equals this cell's day of month.
                    flagDay++;
                    CalendarDate calendarDate = CalendarDate.modifiDayForObject(today, flagDay);
                    weeks[i].days[j] = new DayCell(calendarDate, DayType.CURRENT_MONTH_DAY, j, i);
                    if (marks != null){
                        for (Long mark : marks) {
                            // formatDate yields yyyy-MM-dd, so split[2] is the day, and only that
                            // day is compared with flagDay.
                            String[] split = DateUtil.formatDate(mark).split("-");
                            if (isThisMonth) {
                                if (flagDay == Integer.parseInt(split[2])){
                                    calendarDate = CalendarDate.modifiDayForObject(today, flagDay);
                                    weeks[i].days[j] = new DayCell(calendarDate, DayType.TODAY, j, i);
                                }
                            }
                        }
                    }
                    // Runs after the marks check, so a day later than today becomes UNREACH_DAY
                    // even when it was marked.
                    if (isThisMonth && flagDay > day){
                        calendarDate = CalendarDate.modifiDayForObject(today, flagDay);
                        weeks[i].days[j] = new DayCell(calendarDate, DayType.UNREACH_DAY, j, i);
                    }

                } else if (position < firstDayWeek) {
                    // Counts back from the last day of the previous month. With 31 days and
                    // firstDayWeek 3, position 0 gives 31-(3-0-1)=29 and position 2 gives 31.
                    flagMonth = fixDaysOfMonth - (firstDayWeek - position - 1);
                    // today.month-1 can be 0; the CalendarDate constructor wraps it to December of
                    // the prior year.
                    weeks[i].days[j] = new DayCell(new CalendarDate(today.year, today.month - 1, flagMonth), DayType
                            .PAST_MONTH_DAY, j, i);
                } else if (position >= firstDayWeek + daysOfMonth) {
                    // With firstDayWeek 3 and 30 days, position 33 gives 33-3-30+1=1, the next
                    // month's 1st.
                    flagMonth = position - firstDayWeek - daysOfMonth + 1;
                    weeks[i].days[j] = new DayCell(new CalendarDate(today.year, today.month + 1, flagMonth), DayType
                            .NEXT_MONTH_DAY, j, i);
                }
            }
        }
    }

    private void initView(Context context) {
        // 字体画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        measurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 初始化圆形画笔
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 设置抗锯齿
        circlePaint.setStyle(Paint.Style.FILL); // 设置实心
        // 红色
        circlePaint.setColor(Color.parseColor("#F24949"));

        // 获取最小滑动距离
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        // Must be set before buildCalendar, which reads today's year and month.
        today = new CalendarDate(); // 初始化当前时间
        buildCalendar(); // 构建日历
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 6; i++) {
            Week week = null;
            if (weeks[i] != null) {
                week = weeks[i];
                for (int j = 0; j < week.days.length; j++) {
                    if (week.days[j] != null) {
                        DayCell day = week.days[j];
                        // 更改日历标题的颜色设置
                        switch (day.type) {
                            // Cells of type TODAY, which are the marked dates, get white text on a
                            // filled red circle. The circle is drawn first so the number lands on
                            // top of it.
                            case DayType.TODAY:
                                textPaint.setColor(Color.parseColor("#fffffe"));
                                // The circle centre sits 55% across and 52% down the cell; for
                                // example, column 2 with cellWidth 100 gives x=255.
                                float pointX  = (float) ((day.column+0.55) *cellWidth);
                                float pointY = (float) ((day.row+0.52) *cellHeight);
                                canvas.drawCircle(pointX,pointY,radius,circlePaint);
                                break;
                            case DayType.NEXT_MONTH_DAY:
                                textPaint.setColor(Color.parseColor("#fffffe"));
                                break;
                            case DayType.PAST_MONTH_DAY:
                                textPaint.setColor(Color.parseColor("#fffffe"));
                                break;
                            case DayType.CURRENT_MONTH_DAY:
                                textPaint.setColor(Color.BLACK);
                                break;
                            case DayType.UNREACH_DAY:
                                textPaint.setColor(Color.BLACK);
                                break;
                        }

                        // 居中显示每一个格子内的日历内容
                        String dayString = day.date.day + "";
                        // Centres the text on the same 55% point as the circle: x is that point
                        // minus half the measured text width.
                        float offsetX = (float) (cellWidth * (day.column + 0.55) - textPaint.measureText(dayString) / 2);
                        // The baseline sits at 70% of the cell height, lifted by half the width of
                        // the first digit as measured by measurePaint, whose size follows the cell
                        // height rather than the width.
                        float offsetY = (float) (cellHeight * (day.row + 0.70) - measurePaint.measureText(dayString, 0, 1) / 2);
                        canvas.drawText(dayString, offsetX, offsetY, textPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Integer division; a width of 700 gives cellWidth 100.
        cellWidth = width / 7;
        // Evaluated as (height / 6) + 8, so a height of 600 gives 108.
        cellHeight = height / 6+8;


        radius = cellWidth/4;
        // A quarter of the cell width, for example 25 px when cellWidth is 100.
        textPaint.setTextSize(cellWidth / 4);
        measurePaint.setTextSize(cellHeight / 4);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 获取滑动的距离
                float xlen = event.getX() - downX;
                float ylen = event.getY() - downY;

                // 只有滑动很短的情况下，才处理点击事件
                if (Math.abs(xlen) < touchSlop && Math.abs(ylen) < touchSlop) {
                    // The cell is chosen from the down position, not the up position; downX 350
                    // with cellWidth 100 gives column 3.
                    int column = (int) (downX / cellWidth);
                    int row = (int) (downY / cellHeight);

                    // Taps to the right of or below the 7 by 6 cells are ignored, which also keeps
                    // the array indices in range.
                    if (column >= 7 || row >= 6){
                        break;
                    }
                    // Puts the saved copy of the previous selection back into its slot before a
                    // new cell is taken.
                    if (selectedCell != null) {
                        weeks[selectedCell.row].days[selectedCell.column] = selectedCell;
                    }
                    if (weeks[row]!=null){
                        // Copies the tapped cell's fields into a new DayCell, so the saved
                        // selection keeps the type it had at tap time.
                        selectedCell = new DayCell(weeks[row].days[column].date, weeks[row].days[column].type,
                                weeks[row].days[column].column, weeks[row].days[column].row);
                        // 记录所选格子的列号
                        weeks[row].days[column].date.week = column;
                        marks = marks;
                        // Rebuilding replaces every cell in weeks with a new one; invalidate then
                        // schedules onDraw.
                        buildCalendar(); // 重新构造日历
                        invalidate();
                    }
                }
                break;
        }
        // Returns true for every event so the view keeps receiving the gesture through ACTION_UP.
        return true;
    }
}
