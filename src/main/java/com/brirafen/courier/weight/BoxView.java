/*
 * Draws a two-column grid of storage cells under a black title header and toggles cells when they
 * are pressed. The left column comes from frontCells and the right from backCells; each entry
 * fills as many height units as its cellType. setData copies the entries in and redraws. onDraw
 * paints the header, frame lines and title, then drawCells works out each column's pixel height
 * per unit and stacks the entries top to bottom, filling each by status and labelling it with a
 * running number and a size word. When the third left entry has deskAB 2, a 4-unit block is placed
 * before it. On press, hitTest and pickCell map the point back to an entry with the same unit
 * arithmetic, toggle its status, notify the listener and redraw, so the drawing walk and the
 * picking walk must stay in step.
 */
package com.brirafen.courier.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.courier.bean.BoxInfoBean;

import java.util.ArrayList;
import java.util.List;

public class BoxView extends View {
    /**
     * Created once in init and reconfigured before use. drawGrid leaves strokePaint grey at
     * lineWidth, and the label methods reuse that setting for their separator lines, so reordering
     * onDraw would change those lines.
     */
    private Paint backgroundPaint, strokePaint, textPaint;

    /**
     * * 0: 无 1：待打开 2: 完成
     */
    private ArrayList<BoxInfoBean> frontCells = new ArrayList<>();
    /**
     * Right-column entries, with the same status codes as the left list and filled only through
     * setData. The beans are the caller's objects, so status changes made by presses reach the
     * caller.
     */
    private ArrayList<BoxInfoBean> backCells = new ArrayList<>();

    private int horizontalMargin = 20; // 左右边距
    private int verticalMargin = 20;// 上下边距
    private int spacing = 5;// 框间间距

    /**
     * Pixels per cellType unit in the left column, set by computeUnitSizes on each draw with data;
     * pickCell divides by it, so hit testing follows the last drawn layout.
     */
    private double frontUnitHeight = 0;// 单位高度
    /**
     * The right column has its own unit because its entries can add up to a different total.
     */
    private double backUnitHeight = 0;// 单位高度
    private int headerHeight = 80;// 头部高度
    private int centerGap = 30;// 中缝宽度
    private int itemWidth = 2;// 框宽度
    /**
     * Copied from spacing (5) when the object is built; later changes to spacing do not reach it.
     */
    private int columnGap = spacing;// 列间距
    private int borderWidth = 6;// 笼子外边框、笼子
    private int lineWidth = 4;// 其他线条
    private String title = "副柜01";
    /**
     * The last canvas passed to onDraw. drawTitle reads this field rather than a parameter.
     */
    private Canvas canvas;

    public BoxView(Context context) {
        super(context);
        init(context);
    }

    public BoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Kept so drawSuccessBlock can load its tick bitmap from resources.
     */
    private Context context;

    /****************************************************************
     * 务必初始化画笔
     * @param context 上下文
     *****************************************************************/
    private void init(Context context) {

        this.context = context;
        strokePaint = new Paint();
        backgroundPaint = new Paint();
        textPaint = new Paint();

        strokePaint.setAntiAlias(true); // 抗锯齿
        backgroundPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
    }

    /**
     * The measured size from onMeasure; every coordinate in the drawing and hit-test methods is
     * derived from these two values.
     */
    private int width, height;

    /****************************************************************
     * 测量计算控件大小
     */
    /*****************************************************************
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     ****************************************************************/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size super.onMeasure sets is replaced by the setMeasuredDimension call below, so
        // only measureSize's values count.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureSize(widthMeasureSpec);
        height = measureSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /*****************************************************************
     * 根据测量动作的状态码提供测量后的值
     * @param spec 测量状态码
     * @return 测量后的值
     ****************************************************************/
    private int measureSize(int spec) {
        int result = 0;
        int mode = MeasureSpec.getMode(spec);
        // Match_parent或者DP指定大小，提供这个值即可
        // Wrap_Content则给自己定一个合适的大小
        result = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY) {// match_parent
            result = result;
        } else if (mode == MeasureSpec.AT_MOST) {
            // wrap_content is capped at 200 px: AT_MOST 1080 gives 200, while AT_MOST 150 gives
            // 150.
            result = Math.min(200, result);
        } else {
            // UNSPECIFIED, as inside a scrolling parent, gets a fixed 200 px.
            result = 200;
        }
        return result;
    }

    /*****************************************************************
     * 画自己的控件的具体图形
     *
     * @param canvas 画布
     ****************************************************************/
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stored for drawTitle, which reads the field.
        this.canvas = canvas;

        // The frame is drawn first so cell fills and labels paint over it; drawContent also leaves
        // strokePaint set up for the label separators.
        drawContent(canvas);
        drawCells(canvas);
    }

    /****************************************************************
     * 计算单位尺寸
     ****************************************************************/
    private void computeUnitSizes() {
        // If either list is empty, the previous unit heights stay as they were; drawCells returns
        // for the same case, so nothing draws with them.
        if (frontCells.size() == 0 || backCells.size() == 0) {
            return;
        }
        int frontTotal = 0;
        for (int i = 0; i < frontCells.size(); i++) {
            frontTotal += (frontCells.get(i).getCellType());
        }
        // Makes room for the 4-unit block that drawCells inserts before the third entry when its
        // deskAB is 2; without it the column would overrun by 4 units.
        if (frontCells.size() > 2 && frontCells.get(2).getDeskAB() == 2) {
            frontTotal += 4;
        }
        // Usable height divided by total units. For height 1000: 1000-80-40-6 = 874. With types
        // 1,2,3,2 plus the extra 4, the total is 12, giving about 72.8 px per unit. The + 0.0
        // forces double division.
        frontUnitHeight = (height - headerHeight - verticalMargin * 2 - borderWidth + 0.0) / (frontTotal);

        int backTotal = 0;
        for (int i = 0; i < backCells.size(); i++) {
            backTotal += (backCells.get(i).getCellType());
        }
        // The right column gets no 4-unit allowance, matching drawCells, which inserts no block on
        // that side.
        backUnitHeight = (height - headerHeight - verticalMargin * 2 - borderWidth + 0.0) / (backTotal);

        itemWidth = (width - horizontalMargin * 2 - columnGap * 4) / 2;
    }

    /****************************************************************
     * 绘制背景、标题
     */
    /*****************************************************************
     * @param canvas 画布
     ****************************************************************/
    private void drawContent(Canvas canvas) {
        // Order matters: background, then grid, then the title on top of the black header.
        drawBackground(canvas);//画背景
        drawGrid(canvas);//网格绘制
        drawTitle();//标题
    }


    /*****************************************************************
     * 绘制背景
     * @param canvas 画布
     ****************************************************************/

    private void drawBackground(Canvas canvas) {
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setStyle(Paint.Style.FILL);
        // Only the header band, full width and headerHeight tall, is filled black; the area below
        // keeps the view's own background.
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = rect.left + width;
        rect.bottom = rect.top + headerHeight;
        canvas.drawRect(rect, backgroundPaint);
    }

    /*****************************************************************
     * 绘制分割线、边框
     * @param canvas 画布
     ****************************************************************/
    private void drawGrid(Canvas canvas) {
        /*笼子外边框*/
        strokePaint.setStrokeWidth(borderWidth);
        // A stroke is centred on its line, so the outer edges sit borderWidth/2 in from each side
        // to keep the full 6 px inside the view.
        strokePaint.setColor(Color.parseColor("#9B9B9B"));

        //笼子外边框左竖线
        canvas.drawLine(borderWidth / 2, headerHeight, borderWidth / 2, height, strokePaint);

        //笼子外边框右竖线
        canvas.drawLine(width - borderWidth / 2, headerHeight, width - borderWidth / 2, height, strokePaint);

        /*其他竖线*/
        strokePaint.setStrokeWidth(lineWidth);

        /*左笼子边框右竖线、右笼子边框左竖线*/
        canvas.drawLine(horizontalMargin + lineWidth / 2, headerHeight, horizontalMargin + lineWidth / 2, height, strokePaint);
        canvas.drawLine(width - horizontalMargin - lineWidth / 2, headerHeight, width - horizontalMargin - lineWidth / 2, height, strokePaint);

        /*中缝线竖线1和竖线2*/
        canvas.drawLine((width - centerGap - lineWidth) / 2, headerHeight + verticalMargin,
                (width - centerGap - lineWidth) / 2, height - verticalMargin, strokePaint);
        // The two gap lines sit centerGap apart around the middle; width 600 puts them at x 283
        // and 313. The label, block and hit-test maths use the same bounds.
        canvas.drawLine((width + centerGap - lineWidth) / 2, headerHeight + verticalMargin,
                (width + centerGap - lineWidth) / 2, height - verticalMargin, strokePaint);

        /*笼子外边框底部横线*/
        strokePaint.setStrokeWidth(borderWidth);

        // The bottom edge sits at height - borderWidth/2 for the same reason as the side edges.
        canvas.drawLine(0, height - borderWidth / 2, width, height - borderWidth / 2, strokePaint);

        /*其他横线*/
        strokePaint.setStrokeWidth(lineWidth);

        /*左右笼子边框顶部横线*/
        canvas.drawLine(horizontalMargin + lineWidth, headerHeight + verticalMargin,
                width - horizontalMargin - lineWidth / 2, headerHeight + verticalMargin, strokePaint);

        /*左右笼子边框底部横线*/
        canvas.drawLine(horizontalMargin + lineWidth, height - verticalMargin,
                width - horizontalMargin - lineWidth / 2, height - verticalMargin, strokePaint);

    }

    /*****************************************************************
     * 绘制标题
     ****************************************************************/
    private void drawTitle() {
        // canvas is set only in onDraw, so a call before the first draw does nothing.
        if (canvas == null) {
            return;
        }

        /*set text*/
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(42);
        Rect rect = new Rect();
        textPaint.getTextBounds(title, 0, title.length(), rect);
        // Centres the text. x subtracts half its measured width, and the baseline goes half the
        // bounds height below the header's middle; a header of 80 and text 30 px tall gives a
        // baseline at 55.
        canvas.drawText(title, width / 2 - rect.width() / 2, headerHeight / 2 + rect.height() / 2, textPaint);

    }

    /****************************************************************
     * 绘制格子、文字
     */
    /*****************************************************************
     * @param canvas 画布
     ****************************************************************/
    private void drawCells(Canvas canvas) {
        if (frontCells == null || frontCells.size() == 0 || backCells == null || backCells.size() == 0) {
            return;
        }
        /*单位尺寸计算*/
        computeUnitSizes();

        // aIndex and bIndex count the units already stacked in each column, which sets each cell's
        // y offset. index is one display number shared by both columns, so right-hand numbers
        // carry on after the left ones: four left entries make the first right entry 05.
        int aIndex = 0;
        int bFlag = 0;
        int index = 0;
        for (int i = 0; i < frontCells.size(); i++) {
            // The first time the third entry is reached with deskAB 2, a 4-unit block is inserted
            // before it, with a separator line, an empty size word and a number equal to the
            // entries drawn so far. Then i-- makes the next pass draw that entry itself, and bFlag
            // stops a second insert.
            if (frontCells.get(i).getDeskAB() == 2 && i == 2 && bFlag == 0) {
                drawFrontLabel(canvas, index, aIndex, 0);

                drawOrderBlock(canvas, i, aIndex, 4, true);
                aIndex += 4;
                i--;
                bFlag = 1;
            } else {
                index++;
                // Status 1 gets the pending fill and 2 the success fill with a tick; 0 and any
                // other value leave the cell unfilled but still labelled.
                switch (frontCells.get(i).getCellStatus()) {
                    case 1:
                        drawPendingBlock(canvas, index, aIndex, frontCells.get(i).getCellType(), true);
                        break;
                    case 2:
                        drawSuccessBlock(canvas, index, aIndex, frontCells.get(i).getCellType(), true);
                        break;
                }
                drawFrontLabel(canvas, index, aIndex, frontCells.get(i).getCellType());
                // Moves on by the entry's own size so the next cell starts just below it.
                aIndex += frontCells.get(i).getCellType();
            }
        }

        int bIndex = 0;
        for (int i = 0; i < backCells.size(); i++) {
            // Only sets bFlag; no block is inserted on the right, which keeps this side in step
            // with computeUnitSizes and pickCell.
            if (backCells.get(i).getDeskAB() == 2 && i == 2 && bFlag == 0) {
                bFlag = 1;
            }

            index++;
            switch (backCells.get(i).getCellStatus()) {
                case 1:
                    drawPendingBlock(canvas, index, bIndex, backCells.get(i).getCellType(), false);
                    break;
                case 2:
                    drawSuccessBlock(canvas, index, bIndex, backCells.get(i).getCellType(), false);
                    break;
            }

            drawBackLabel(canvas, index, bIndex, backCells.get(i).getCellType());
            bIndex += backCells.get(i).getCellType();
        }

    }

    /*****************************************************************
     * 绘制左侧文字
     * @param canvas 画布
     * @param index  序号
     * @param start  开始位置
     * @param indexs 占用格数
     ****************************************************************/
    private void drawFrontLabel(Canvas canvas, int index, int start, int indexs) {
        int leftX = horizontalMargin;
        // The separator is drawn at the cell's top edge: start units times the column's unit
        // height, below the header, the margin and the top frame line.
        int startY = (int) (headerHeight + verticalMargin + lineWidth + start * frontUnitHeight);
        int rightX = (width - centerGap - lineWidth) / 2;
        /*绘制底部横线*/
        canvas.drawLine(leftX, startY, rightX, startY, strokePaint);
        Rect rect = new Rect();
        /*文字*/
        //右侧
        String label = "";
        // Turns the size code into a word: 1 small, 2 medium, 3 large. Any other value, including
        // the 0 passed for the inserted block, draws an empty string.
        switch (indexs) {
            case 1:
                label = "小";
                break;
            case 2:
                label = "中";
                break;
            case 3:
                label = "大";
                break;
        }
        textPaint.setColor(Color.parseColor("#909090"));
        textPaint.setTextSize(32);
        textPaint.getTextBounds(label, 0, label.length(), rect);
        // Right-aligned 20 px inside the column edge, with the baseline 40 px below the separator.
        canvas.drawText(label, rightX - 20 - rect.width(), startY + 40, textPaint);

        //左侧
        String text = index < 10 ? "0" + index : index + "";
        // Numbers below 10 are padded to two digits, so 7 gives 07 and 12 stays 12; this reuses
        // the grey 32 px text paint set above.
        canvas.drawText(text, leftX + 20, startY + 40, textPaint);
    }

    /*****************************************************************
     * 绘制右侧文字
     * @param canvas 画布
     * @param index  序号
     * @param start  开始位置
     * @param indexs 占用格数
     ****************************************************************/
    private void drawBackLabel(Canvas canvas, int index, int start, int indexs) {
        // The right column runs from just right of the centre gap to the right margin; otherwise
        // the layout matches drawFrontLabel.
        int leftX = width / 2 + centerGap / 2;
        int startY = (int) (headerHeight + verticalMargin + lineWidth + start * backUnitHeight);
        int rightX = width - horizontalMargin;
        /*绘制底部横线*/
        canvas.drawLine(leftX, startY, rightX, startY, strokePaint);
        Rect rect = new Rect();
        /*文字*/
        //右侧
        String label = "";
        switch (indexs) {
            case 1:
                label = "小";
                break;
            case 2:
                label = "中";
                break;
            case 3:
                label = "大";
                break;
        }
        textPaint.setColor(Color.parseColor("#909090"));
        textPaint.setTextSize(32);
        textPaint.getTextBounds(label, 0, label.length(), rect);
        canvas.drawText(label, rightX - 20 - rect.width(), startY + 40, textPaint);

        //左侧
        String text = index < 10 ? "0" + index : index + "";
        canvas.drawText(text, leftX + 20, startY + 40, textPaint);
    }

    /****************************************************************
     * 占用格
     */
    /*****************************************************************
     * @param canvas
     * @param index
     * @param start
     * @param indexs
     * @param left
     ****************************************************************/
    private void drawOrderBlock(Canvas canvas, int index, int start, int indexs, boolean left) {
        // Horizontal shift that moves a block into the right column; width 600 gives 300 - 15 + 8
        // = 293.
        int slowares = 0;
        if (!left) {
            slowares = width / 2 - centerGap / 2 + lineWidth * 2;
        }
        // A new Paint per call, so these fills never change the shared paints.
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setColor(Color.parseColor("#2196f3"));
        Rect rect = new Rect();

        // Spans the left column between its frame line and the first gap line, moved over by
        // slowares.
        rect.left = horizontalMargin + lineWidth + slowares;
        rect.right = (width - centerGap - lineWidth) / 2 - lineWidth / 2 + slowares;
        //判断左右并计算坐标
        if (left) {
            //1.5、left+lineWidth起始的位置不同
            rect.top = (int) (headerHeight + verticalMargin + (lineWidth * 1.5) + start * frontUnitHeight);
            rect.bottom = (int) (headerHeight + verticalMargin + lineWidth / 2 + (start + 4) * frontUnitHeight);
        } else {
            rect.top = (int) (headerHeight + verticalMargin + (lineWidth * 2) + start * backUnitHeight);
            rect.bottom = (int) (headerHeight + verticalMargin + lineWidth / 2 + (start + 4) * backUnitHeight);
        }
        // The blue base covers the 4 units from start. The two grey rectangles drawn on it are
        // inset by width/16 and width/8 and sit at 0.5 to 3 and 3.2 to 3.7 units into the block.
        canvas.drawRect(rect, paint);

        paint.setColor(Color.parseColor("#9e9e9e"));
        Rect rect1 = new Rect();
        rect1.left = horizontalMargin + width / 16 + slowares;
        rect1.right = (width - centerGap - lineWidth) / 2 - width / 16 + slowares;
        if (left) {
            rect1.top = (int) (headerHeight + verticalMargin + lineWidth + (start + 0.5) * frontUnitHeight);
            rect1.bottom = (int) (headerHeight + verticalMargin + lineWidth + (start + 3) * frontUnitHeight);
        } else {
            rect1.top = (int) (headerHeight + verticalMargin + lineWidth + (start + 0.5) * backUnitHeight);
            rect1.bottom = (int) (headerHeight + verticalMargin + lineWidth + (start + 3) * backUnitHeight);
        }
        canvas.drawRect(rect1, paint);

        Rect rect2 = new Rect();
        rect2.left = horizontalMargin + width / 8 + slowares;
        rect2.right = slowares + (width - centerGap - lineWidth) / 2 - width / 8;
        if (left) {
            rect2.top = (int) (headerHeight + verticalMargin + lineWidth + (start + 3.2) * frontUnitHeight);
            rect2.bottom = (int) (headerHeight + verticalMargin + lineWidth + (start + 3.7) * frontUnitHeight);
        } else {
            rect2.top = (int) (headerHeight + verticalMargin + lineWidth + (start + 3.2) * backUnitHeight);
            rect2.bottom = (int) (headerHeight + verticalMargin + lineWidth + (start + 3.7) * backUnitHeight);
        }
        canvas.drawRect(rect2, paint);
    }

    /*****************************************************************
     * 绘制pending状态的框
     *
     * @param canvas
     * @param index  序号
     * @param start  开始点
     * @param indexs 占用格数
     * @param left   是否为左笼
     ****************************************************************/
    private void drawPendingBlock(Canvas canvas, int index, int start, int indexs, boolean left) {
        int slowares = 0;
        if (!left) {
            slowares = width / 2 - centerGap / 2 + lineWidth * 2;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setColor(Color.parseColor("#F6BD84"));
        Rect block = new Rect();
        // Same column bounds as drawOrderBlock.
        block.left = horizontalMargin + lineWidth + slowares;
        block.right = slowares + (width - centerGap - lineWidth) / 2 - lineWidth / 2;
        //判断左右并计算坐标
        if (left) {
            // Inset by lineWidth/2 above and below to leave room for the separator lines. For
            // start 1, size 2 and unit 72.8: top = 104+72.8+2, about 178; bottom = 104+218.4-2,
            // about 320.
            block.top = (int) (headerHeight + verticalMargin + lineWidth + start * frontUnitHeight + lineWidth / 2);
            block.bottom = (int) (headerHeight + verticalMargin + lineWidth + (start + indexs) * frontUnitHeight - lineWidth / 2);
        } else {
            block.top = (int) (headerHeight + verticalMargin + lineWidth + start * backUnitHeight + lineWidth / 2);
            block.bottom = (int) (headerHeight + verticalMargin + lineWidth + (start + indexs) * backUnitHeight - lineWidth / 2);
        }
        canvas.drawRect(block, paint);
    }

    /*****************************************************************
     * 绘制完成
     *
     * @param canvas 画布
     * @param index  序号
     * @param start  开始位置
     * @param indexs 占用位数
     * @param left   是否左
     ****************************************************************/
    private void drawSuccessBlock(Canvas canvas, int index, int start, int indexs, boolean left) {
        int slowares = 0;
        if (!left) {
            slowares = width / 2 - centerGap / 2 + lineWidth * 2;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setColor(Color.parseColor("#64D4C7"));
        // Same geometry as drawPendingBlock; only the colour differs.
        Rect block = new Rect();
        block.left = horizontalMargin + lineWidth + slowares;
        block.right = slowares + (width - centerGap - lineWidth) / 2 - lineWidth / 2;
        //判断左右并计算坐标
        if (left) {
            block.top = (int) (headerHeight + verticalMargin + lineWidth + start * frontUnitHeight + lineWidth / 2);
            block.bottom = (int) (headerHeight + verticalMargin + lineWidth + (start + indexs) * frontUnitHeight - lineWidth / 2);
        } else {
            block.top = (int) (headerHeight + verticalMargin + lineWidth + start * backUnitHeight + lineWidth / 2);
            block.bottom = (int) (headerHeight + verticalMargin + lineWidth + (start + indexs) * backUnitHeight - lineWidth / 2);
        }
        canvas.drawRect(block, paint);
        //添加对勾等
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_duijie_success);//读取图片，转换成bitmap
        /***********设置区域*********/
        Rect dst = new Rect();
        // The tick bitmap is decoded from resources on each call and centred in the block at its
        // own size; a 48 px wide image in a 248 px block starts 100 px in.
        dst.left = block.left + (block.right - block.left) / 2 - bmp.getWidth() / 2;
        dst.right = dst.left + bmp.getWidth();

        dst.top = block.top + (block.bottom - block.top) / 2 - bmp.getHeight() / 2;
        dst.bottom = dst.top + bmp.getHeight();
        //设置要显示图片的区域
        // 使用默认的位图大小
        Rect src = new Rect();
        // src covers the whole bitmap and dst is the same size, so the image is drawn unscaled.
        src.left = 0;
        src.right = bmp.getWidth();
        src.top = 0;
        src.bottom = bmp.getHeight();

        canvas.drawBitmap(bmp, src, dst, paint);

    }


    /****************************************************************
     * 公共方法
     */
    /*****************************************************************
     * @param title 标题
     ****************************************************************/
    public void setTitle(String title) {
        this.title = title;
        // invalidate schedules onDraw so the new title shows.
        invalidate();
    }

    public void setData(List<BoxInfoBean> front, List<BoxInfoBean> back) {
        // If either list is null, the call is ignored and the current data is kept.
        if (front == null || back == null) {
            return;
        }
        // The entries are copied into the view's own lists, so later changes to the caller's lists
        // are not seen. The bean objects are shared, though, so pickCell's status changes reach
        // them.
        frontCells.clear();
        backCells.clear();
        frontCells.addAll(front);
        backCells.addAll(back);
        // The unit heights are recomputed on the redraw this triggers.
        invalidate();
    }
    /********************************** 点击交互************************************/

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int result = -1;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Hit testing and toggling happen on press only. The result is not used, and the
                // event still goes to View.onTouchEvent, whose return value decides whether the
                // rest of the gesture arrives.
                result = hitTest(event.getX(), event.getY());
                break;
        }
        return super.onTouchEvent(event);
    }


    /**********
     * 点击交互
     ***********/

    private int hitTest(float x, float y) {
        int result = -1;
        // Ignores presses on the frame and margin bands and in the centre gap. For width 600 and
        // height 1000, x must be within 30 to 570 but outside 281 to 319, and y within 110 to 970.
        if (x < borderWidth + horizontalMargin + lineWidth ||
                x > width - (borderWidth + horizontalMargin + lineWidth) ||
                (x > width / 2 - centerGap / 2 - lineWidth &&
                        x < width / 2 + centerGap / 2 + lineWidth) ||
                y < headerHeight + verticalMargin + borderWidth + lineWidth ||
                y > height - (verticalMargin + borderWidth + lineWidth)) {
        } else {
            // Passes y relative to the top of the cell area, so pickCell counts units from 0.
            return pickCell(x, y - (headerHeight + verticalMargin + borderWidth + lineWidth));
        }
        return result;
    }

    /*****************************************************************
     * @param x x轴触点
     * @param y y轴触点
     * @return key值
     ****************************************************************/
    private int pickCell(float x, float y) {
        // Returns the list index that was hit, or -1, and toggles that entry's status along the
        // way.
        int index = -1;
        // Turns y into a 1-based unit number by truncating y/unit + 1, except that exactly 0 stays
        // 0; y 100 with unit 72.8 gives 2.
        int cellConut = (int) (y / frontUnitHeight == 0 ? y / frontUnitHeight : y / frontUnitHeight + 1);
        // The left half maps to frontCells with frontUnitHeight; the right half maps to backCells.
        if (x < width / 2) {
            // Logs the unit number at error level on each left-side press.
            Log.e("TGA", cellConut + "------------->");
            //如果是左边寄存箱

            int indexs = 0;
            int flag = 0;
            for (int i = 0; i < frontCells.size(); i++) {
                // Mirrors the 4-unit insert in drawCells. A press inside it returns -1 without
                // toggling; otherwise its units are skipped and i-- retries the third entry.
                if (frontCells.get(i).getDeskAB() == 2 && i == 2 && flag == 0) {
                    if (cellConut > indexs + 4) {
                        indexs += 4;
                    } else {
                        return index;
                    }
                    i--;
                    flag = 1;
                    continue;
                }

                // Adds up entry sizes until the pressed unit falls inside one. With sizes 1,2 and
                // unit 2, entry 0 ends at 1 and entry 1 covers 2 to 3, so the index is 1.
                if (cellConut > indexs + frontCells.get(i).getCellType()) {
                    indexs += frontCells.get(i).getCellType();
                } else {
                    index = i;
                    break;
                }

            }
            // 未命中任何格子时沿用格数作为下标
            if (index == -1) {
                index = cellConut;
            }

            // Pending cells (status 1) are locked: no change and no callback. Otherwise a press
            // turns 2 into 0 (third callback argument true) and 0 or any other status into 2
            // (false), then redraws.
            if (frontCells.get(index).getCellStatus() == 1) {
                return -1;
            } else if (frontCells.get(index).getCellStatus() == 2) {
                frontCells.get(index).setCellStatus(0);

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, true, true);
                }
            } else {
                frontCells.get(index).setCellStatus(2);

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, true, false);
                }
            }
            invalidate();

        } else {
            // Recomputed with the right column's own unit height.
            cellConut = (int) (y / backUnitHeight == 0 ? y / backUnitHeight : y / backUnitHeight + 1);
            int indexs = 0;
            int flag = 0;
            for (int i = 0; i < backCells.size(); i++) {

                if (backCells.get(i).getDeskAB() == 2 && i == 2 && flag == 0) {
                    flag = 1;
                }

                if (cellConut > indexs + backCells.get(i).getCellType()) {
                    indexs += backCells.get(i).getCellType();
                } else {
                    index = i;
                    break;
                }

            }
            // 未命中任何格子时沿用格数作为下标
            if (index == -1) {
                index = cellConut;
            }

            // Same locking and toggling as the left side, with left false in the callback.
            if (backCells.get(index).getCellStatus() == 1) {
                return -1;
            } else if (backCells.get(index).getCellStatus() == 2) {
                backCells.get(index).setCellStatus(0);

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, false, true);
                }
            } else {
                backCells.get(index).setCellStatus(2);

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, false, false);
                }
            }
            invalidate();
        }

        // This is a position in that side's list, not the number drawn on the cell.
        return index;
    }


    /**
     * Null until setOnItemClickLinsenter is called; pickCell checks it before each callback, so
     * presses still toggle cells without a listener.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * The third argument is true when a press cleared a status-2 cell to 0, and false when it set
     * the cell to 2.
     */
    public interface OnItemClickListener {
        /**
         * 格子点击监听
         *
         * @param index 序号
         * @param left  是否左侧
         */
        void onItemClick(int index, boolean left, boolean isThrough);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnItemClickLinsenter(OnItemClickListener onItemClickLinsenter) {
        this.onItemClickListener = onItemClickLinsenter;
    }

}
