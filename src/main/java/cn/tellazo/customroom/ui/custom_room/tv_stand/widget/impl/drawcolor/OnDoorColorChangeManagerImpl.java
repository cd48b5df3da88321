/*
 * Paints cabinet door and drawer fronts onto a Canvas, choosing a layout from the module-name
 * string and, for doors, from the scheme's door count, width and opening direction.
 * drawCatbinetColor is the entry point: it recolors the shared handle and border paints and resets
 * the inherited rect and borderRect to the full canvas. It then routes drawer-like names to
 * drawCT, three exact door names to drawXGGDoor, and everything else to drawDoor. The helpers
 * share mutable RectF, Path and Paint objects, so a caller must set rect or borderRect to the
 * target area before calling a helper that reads it. getInstance hands out a lazily built
 * singleton, and destory drops it.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.dklibrary.dkutil.Logger;

public class OnDoorColorChangeManagerImpl extends OnColorChangeManagerImpl {
    /**
     * Singleton slot filled on the first getInstance call and cleared by destory; access is not
     * synchronized, so concurrent first calls could each build an instance.
     */
    private static OnDoorColorChangeManagerImpl onColorChangeManager;
    private int handleWidth;
    private int handleHeight;
    /**
     * Translucent black (alpha 0x41 out of 0xFF) used as the backing fill of frame doors. blPaint
     * reads it only once, in the constructor, so reassigning this field later leaves blPaint
     * unchanged.
     */
    public String blColor = "#41000000";
    /**
     * Reused for every outline drawn by drawFigure2 and drawRectFigure; each user resets it first,
     * so no path segments carry over between draws.
     */
    private Path mPath = new Path();
    /**
     * Inset P from each leaf edge to the carved outline, also used to space the handles from the
     * seam or edge in several layouts; scaled once at construction.
     */
    private final int OPEN_DOOR_PADDING = CustomRoomUtil.getScreenPx(45);
    private int HANDLE_TOP;
    /**
     * Scratch rectangle for inset outlines and corner squares, overwritten on every use.
     */
    private RectF figureRect = new RectF();
    /**
     * Outline paint with a 2-pixel stroke; each drawing helper sets its color just before drawing.
     */
    private Paint pathPaint = new Paint();
    private Paint blPaint;
    /**
     * Distance from a door edge or centre seam to the nearest handle edge in the plain, frame and
     * European-style layouts.
     */
    protected int HANDLE_RIGHT;

    /**
     * Configures the paints once and converts sizes through CustomRoomUtil.getScreenPx, so sizes
     * reflect the screen metrics at construction time; calling destory and then getInstance
     * rebuilds them.
     */
    public OnDoorColorChangeManagerImpl() {
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(2);
        pathPaint.setStyle(Paint.Style.STROKE);

        blPaint = new Paint();
        blPaint.setAntiAlias(true);
        blPaint.setColor(Color.parseColor(blColor));


        handleWidth = CustomRoomUtil.getScreenPx(86);
        handleHeight = CustomRoomUtil.getScreenPx(12);
        HANDLE_TOP = CustomRoomUtil.getScreenPx(30);
        HANDLE_RIGHT = CustomRoomUtil.getScreenPx(30);
    }

    /**
     * Lazily creates the shared instance; later calls return the same object until destory clears
     * it.
     */
    public static OnDoorColorChangeManagerImpl getInstance() {
        if (onColorChangeManager == null)
            onColorChangeManager = new OnDoorColorChangeManagerImpl();
        return onColorChangeManager;
    }

    /**
     * Returns without drawing if bitmap is null. moduleName must be non-null because contains is
     * called on it. For non-drawer names schemeDoorBean is cast to SchemeDoorBean, so it must be
     * that subtype or null.
     */
    @Override
    public void drawCatbinetColor(Canvas canvas, String moduleName, Bitmap bitmap, int doorCode, SchemeProductsBean schemeDoorBean) {
        if (bitmap == null) {
            return;
        }
        // Colors are reapplied on every call because drawCT and drawXGGDoor overwrite handlePaint
        // with figureColorRes, and that color would otherwise stick to the next module drawn.
        handlePaint.setColor(Color.parseColor(handleColor));
        borderPaint.setColor(Color.parseColor(borderColor));
        int height;
        int width;
        height = canvas.getHeight();
        width = canvas.getWidth();
        // Both shared rectangles start as the full canvas. drawCT, drawPB and drawBL read them
        // without setting them, so this reset is what makes those draws cover the whole canvas.
        rect.set(0, 0, width, height);
        borderRect.set(0, 0, width, height);
        // The substring test runs first, so any name containing it goes to drawCT even if it also
        // matches a door name.
        if (moduleName.contains("抽屉")) {
            drawCT(canvas, moduleName, bitmap, height, width);
        } else if (TextUtils.equals("玄关柜中式门", moduleName) || TextUtils.equals("玄关柜欧式门", moduleName) || TextUtils.equals("玄关柜欧式门04", moduleName)) {
            drawXGGDoor(bitmap, moduleName, (SchemeDoorBean) schemeDoorBean, canvas, width, height);
        } else {
            drawDoor(canvas, moduleName, bitmap, doorCode, (SchemeDoorBean) schemeDoorBean, height, width);
        }
    }

    /**
     * Draws a texture fill, a carved outline per leaf, handles beside the seam or on one edge,
     * then borders. The split layout is used when the scheme has two doors or is at least 784
     * wide, but the final border splits only on the door count. A wide single-count door therefore
     * gets two outlines under one outer border. A null scheme bean gives the single-leaf layout
     * with the handle on the right.
     */
    private void drawXGGDoor(Bitmap bitmap, String moduleName, SchemeDoorBean schemeDoorBean, Canvas canvas, int width, int height) {
        boolean isDoubleDoor = schemeDoorBean != null && schemeDoorBean.getScheme_door_count() == 2;
        // A null or recycled texture ends the call before any outline, handle or border is drawn.
        Bitmap curBitmap = getRandomBitmap(bitmap, height, width);
        if (curBitmap == null || curBitmap.isRecycled()) {
            return;
        }
        rect.set(0, 0, width, height);
        canvas.drawBitmap(curBitmap, null, rect, nullPaint);
        switch (moduleName) {
            case "玄关柜中式门":  //中式门
                handlePaint.setColor(figureColorRes);
                // drawFigure1 ignores its size arguments and insets from rect, which is why rect
                // is set to each half before each call.
                if ((schemeDoorBean != null && schemeDoorBean.getScheme_width() >= 784) || isDoubleDoor) {
                    rect.set(0, 0, width / 2, height);
                    drawFigure1(canvas, height, width / 2);
                    rect.set(width / 2, 0, width, height);
                    drawFigure1(canvas, height, width / 2);

                    //画提手
                    int handleRight;

                    // Handles sit on either side of the seam. With width 800 and inset P, the left
                    // handle starts at 400 - P - 3 and the right one at 400 + P + 1, each
                    // handleWidth2 wide.
                    int handleLeft = (width / 2) - OPEN_DOOR_PADDING - 3;
                    int handleTop = height / 2 - handleHeight2 / 2;

                    handleRect.set(handleLeft, handleTop, handleWidth2 + handleLeft, handleTop + handleHeight2);
                    canvas.drawRect(handleRect, handlePaint);

                    handleRight = (width / 2) + OPEN_DOOR_PADDING + 1;
                    handleRect.set(handleRight, handleTop, handleWidth2 + handleRight, handleTop + handleHeight2);
                    canvas.drawRect(handleRect, handlePaint);
                } else {
                    drawFigure1(canvas, height, width);

                    //画提手
                    int handleTop = height / 2 - handleHeight2 / 2;
                    // The default handle x is width - P - 3, and direction 1 moves it to P + 1
                    // near the left edge. In both cases the handle extends handleWidth2 to the
                    // right of this x.
                    int handleRight = width - OPEN_DOOR_PADDING - 3;
                    if (schemeDoorBean != null && schemeDoorBean.getScheme_door_direction() == 1) {
                        handleRight = OPEN_DOOR_PADDING + 1;
                    }

                    handleRect.set(handleRight, handleTop, handleWidth2 + handleRight, handleTop + handleHeight2);
                    canvas.drawRect(handleRect, handlePaint);
                }
                break;
            case "玄关柜欧式门":  //欧式门
                handlePaint.setColor(figureColorRes);
                if ((schemeDoorBean != null && schemeDoorBean.getScheme_width() >= 784) || isDoubleDoor) {
                    int handleLeft;
                    int handleRight;
                    int handleTop;

                    // drawFigure3 takes the x offset directly, so no canvas translation is needed
                    // for the right leaf.
                    drawFigure3(canvas, height, width / 2, 0);
                    drawFigure3(canvas, height, width / 2, width / 2);

                    // The left handle starts HANDLE_RIGHT before the seam, and the right one
                    // starts HANDLE_RIGHT after it.
                    handleLeft = (width / 2) - HANDLE_RIGHT;
                    handleTop = height / 2 - handleHeight2 / 2;

                    handleRect.set(handleLeft, handleTop, handleWidth2 + handleLeft, handleTop + handleHeight2);
                    canvas.drawRect(handleRect, handlePaint);

                    handleRight = (width / 2) + HANDLE_RIGHT;
                    handleRect.set(handleRight, handleTop, handleWidth2 + handleRight, handleTop + handleHeight2);
                    canvas.drawRect(handleRect, handlePaint);
                } else {
                    drawFigure3(canvas, height, width, 0);

                    int handleTop = height / 2 - handleHeight2 / 2;
                    int handleRight = width - HANDLE_RIGHT;

                    if (schemeDoorBean != null && schemeDoorBean.getScheme_door_direction() == 1) {
                        handleRight = HANDLE_RIGHT;
                    }

                    handleRect.set(handleRight, handleTop, handleWidth2 + handleRight, handleTop + handleHeight2);
                    canvas.drawRect(handleRect, handlePaint);
                }
                break;
            case "玄关柜欧式门04":  //欧式门 04
                handlePaint.setColor(figureColorRes);
                if ((schemeDoorBean != null && schemeDoorBean.getScheme_width() >= 784) || isDoubleDoor) {
                    int handleLeft;
                    int handleRight;
                    int handleTop;
                    rect.set(0, 0, width / 2, height);
                    drawFigure2(canvas, height, width / 2, false);
                    // drawFigure2 builds its path from the canvas origin, so the right leaf is
                    // drawn by translating half the width. The canvas is restored before the
                    // handles, which use whole-canvas coordinates.
                    canvas.save();
                    canvas.translate(width / 2, 0);
                    rect.set(width / 2, 0, width, height);
                    drawFigure2(canvas, height, width / 2, false);
                    canvas.restore();
                    handleLeft = (width / 2) - OPEN_DOOR_PADDING - 3;
                    handleTop = height / 2 - handleHeight2 / 2;

                    handleRect.set(handleLeft, handleTop, handleWidth2 + handleLeft, handleTop + handleHeight2);
                    canvas.drawRect(handleRect, handlePaint);

                    handleRight = (width / 2) + OPEN_DOOR_PADDING + 1;
                    handleRect.set(handleRight, handleTop, handleWidth2 + handleRight, handleTop + handleHeight2);
                    canvas.drawRect(handleRect, handlePaint);
                } else {
                    drawFigure2(canvas, height, width, false);
                    int handleTop = height / 2 - handleHeight2 / 2;
                    int handleRight = width - OPEN_DOOR_PADDING - 3;

                    if (schemeDoorBean != null && schemeDoorBean.getScheme_door_direction() == 1) {
                        handleRight = OPEN_DOOR_PADDING + 1;
                    }
                    handleRect.set(handleRight, handleTop, handleWidth2 + handleRight, handleTop + handleHeight2);
                    canvas.drawRect(handleRect, handlePaint);
                }
                break;
        }
        // The border split follows the door count alone, independent of the width test used above.
        if (isDoubleDoor) {
            rect.set(0, 0, width / 2, height);
            canvas.drawRect(rect, borderPaint);
            rect.set(width / 2, 0, width, height);
            canvas.drawRect(rect, borderPaint);
        } else {
            rect.set(0, 0, width, height);
            canvas.drawRect(rect, borderPaint);
        }
    }


    //画雕花的中式门
    private void drawFigure1(Canvas canvas, int height, int width) {
        // The size parameters are not used; the outline is rect inset by P + 2 on every side. For
        // example, rect 0..400 wide with P = 45 gives 47..353, so the caller must set rect first.
        figureRect.set(OPEN_DOOR_PADDING + rect.left + 2, OPEN_DOOR_PADDING + rect.top + 2, rect.right - OPEN_DOOR_PADDING - 2, rect.bottom - OPEN_DOOR_PADDING - 2);
        pathPaint.setColor(figureColorRes);
        canvas.drawRect(figureRect, pathPaint);
    }

    //画雕花的欧式门04
    private void drawFigure2(Canvas canvas, int height, int width, boolean isGlass) {
        // Outlines a rectangle inset by P with each corner notched by a 6-pixel step. It is drawn
        // in twelve segments starting partway down the left edge, always relative to the current
        // canvas origin.
        mPath.reset();
        mPath.moveTo(OPEN_DOOR_PADDING, OPEN_DOOR_PADDING + 6);
        mPath.lineTo(OPEN_DOOR_PADDING, height - OPEN_DOOR_PADDING - 6);
        mPath.lineTo(OPEN_DOOR_PADDING + 6, height - OPEN_DOOR_PADDING - 6);
        mPath.lineTo(OPEN_DOOR_PADDING + 6, height - OPEN_DOOR_PADDING);
        mPath.lineTo(width - OPEN_DOOR_PADDING - 6, height - OPEN_DOOR_PADDING);
        mPath.lineTo(width - OPEN_DOOR_PADDING - 6, height - OPEN_DOOR_PADDING - 6);
        mPath.lineTo(width - OPEN_DOOR_PADDING, height - OPEN_DOOR_PADDING - 6);
        mPath.lineTo(width - OPEN_DOOR_PADDING, OPEN_DOOR_PADDING + 6);
        mPath.lineTo(width - OPEN_DOOR_PADDING - 6, OPEN_DOOR_PADDING + 6);
        mPath.lineTo(width - OPEN_DOOR_PADDING - 6, OPEN_DOOR_PADDING);
        mPath.lineTo(OPEN_DOOR_PADDING + 6, OPEN_DOOR_PADDING);
        mPath.lineTo(OPEN_DOOR_PADDING + 6, OPEN_DOOR_PADDING + 6);
        mPath.lineTo(OPEN_DOOR_PADDING, OPEN_DOOR_PADDING + 6);
        pathPaint.setColor(figureColorRes);
        canvas.drawPath(mPath, pathPaint);
        // With isGlass set only the notched outline is drawn; otherwise a 6-pixel square fills
        // each notch.
        if (isGlass) {
            return;
        }
        // The first square spans P+6..P+12, and shifting it by width - 2P - 18 lands it at width -
        // P - 12..width - P - 6, the opposite notch corner. Example: width 300, P 45 gives an
        // offset of 192 and squares at x 51..57 and 243..249.
        int figureWidth = width - OPEN_DOOR_PADDING * 2 - 18;
        int figureheight = height - OPEN_DOOR_PADDING * 2 - 18;
        figureRect.set(OPEN_DOOR_PADDING + 6, OPEN_DOOR_PADDING + 6, OPEN_DOOR_PADDING + 12, OPEN_DOOR_PADDING + 12);
        canvas.drawRect(figureRect, pathPaint);
        // The offsets move right, then down, then back left, so the four corners are visited
        // clockwise from top-left.
        figureRect.offset(figureWidth, 0);
        canvas.drawRect(figureRect, pathPaint);
        figureRect.offset(0, figureheight);
        canvas.drawRect(figureRect, pathPaint);
        figureRect.offset(-figureWidth, 0);
        canvas.drawRect(figureRect, pathPaint);
    }

    /**
     * Draws two nested frames, P and P + 4 in from the leaf edges, with offsetX shifting them into
     * the right leaf in split layouts.
     */
    private void drawFigure3(Canvas canvas, int height, int width, int offsetX) {
        int OPEN_DOOR_MARGIN = OPEN_DOOR_PADDING;
        drawRectFigure(canvas, offsetX, height, width, OPEN_DOOR_MARGIN, false);
        drawRectFigure(canvas, offsetX, height, width, OPEN_DOOR_MARGIN + 4, false);
        pathPaint.setColor(Color.parseColor(figureColorDark));
    }

    /**
     * Draws a frame as two L-shaped paths, first the top and right edges, then the left and bottom
     * edges, each in one of the two figure colors.
     */
    private void drawRectFigure(Canvas canvas, int x, int height, int width, int padding, boolean isDrawInserFigure) {
        // Padding above P + 3 swaps the two colors, so drawFigure3's outer frame (P) and inner
        // frame (P + 4) get opposite shading on each side.
        boolean enhance = padding > (OPEN_DOOR_PADDING + 3);
        mPath.reset();
        mPath.moveTo(x + padding, padding);
        mPath.lineTo(x + width - padding, padding);
        mPath.lineTo(x + width - padding, height - padding);
        pathPaint.setColor(Color.parseColor(enhance ? figureColor : figureColorDark));
        canvas.drawPath(mPath, pathPaint);
        mPath.reset();
        mPath.moveTo(x + padding, padding);
        mPath.lineTo(x + padding, height - padding);
        mPath.lineTo(x + width - padding, height - padding);
        pathPaint.setColor(Color.parseColor(enhance ? figureColorDark : figureColor));
        canvas.drawPath(mPath, pathPaint);
        // When requested, adds a border-colored rectangle 2 pixels outside the frame and a
        // figureColorRes rectangle 5 pixels inside it.
        if (isDrawInserFigure) {
            figureRect.set(x + padding - 2, padding - 2, x + width - padding + 2, height - padding + 2);
            pathPaint.setColor(Color.parseColor(figure_border_color));
            canvas.drawRect(figureRect, pathPaint);
            figureRect.set(x + padding + 5, padding + 5, x + width - padding - 5, height - padding - 5);
            pathPaint.setColor(figureColorRes);
            canvas.drawRect(figureRect, pathPaint);
        }
    }


    /**
     * Direction 1 takes precedence over the split test, so a two-door scheme with direction 1 is
     * drawn as one leaf with a left handle. A null scheme bean gives a single leaf with a
     * right-side handle in both cases.
     */
    public void drawDoor(Canvas canvas, String moduleName, Bitmap bitmap, int doorCode, SchemeDoorBean schemeDoorBean, int height, int width) {
        boolean isDoubleDoor = schemeDoorBean != null && schemeDoorBean.getScheme_door_count() == 2;
        switch (moduleName) {
            case "综合柜木框门":
                if (schemeDoorBean != null) {
                    // The translucent backing covers the whole door before the frame bands go on
                    // top.
                    canvas.drawRect(rect, blPaint);
                    if (schemeDoorBean.getScheme_door_direction() == 1) {
                        drawBL(canvas, bitmap, doorCode, height, width, true);
                    } else if (schemeDoorBean.getScheme_width() >= 784 || isDoubleDoor) {
                        // Each band is a line of stroke DOOR_WIDTH centred DOOR_WIDTH/2 from the
                        // edge, so it covers 0..DOOR_WIDTH. The centre stile uses twice that
                        // stroke, covering width/2 ± DOOR_WIDTH, which is where drawBLDouble
                        // starts and ends its cross bars.
                        doorPaint.setStrokeWidth(DOOR_WIDTH);
                        // If no row-light bitmap exists, doorPaint keeps whatever shader it
                        // already had.
                        if (getBitmapRowLight() != null) {
                            doorPaint.setShader(new BitmapShader(getBitmapRowLight(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                        }
                        canvas.drawLine(0, DOOR_WIDTH / 2, width, DOOR_WIDTH / 2, doorPaint);
                        canvas.drawLine(0, height - DOOR_WIDTH / 2, width, height - DOOR_WIDTH / 2, doorPaint);

                        // The vertical stiles use the module texture bitmap as their shader.
                        doorPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                        doorPaint.setStrokeWidth(DOOR_WIDTH * 2);
                        canvas.drawLine(width / 2, 0, width / 2, height, doorPaint);

                        doorPaint.setStrokeWidth(DOOR_WIDTH);
                        doorPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                        canvas.drawLine(DOOR_WIDTH / 2, 0, DOOR_WIDTH / 2, height, doorPaint);
                        canvas.drawLine(width - DOOR_WIDTH / 2, 0, width - DOOR_WIDTH / 2, height, doorPaint);

                        // The shader is switched back to the row-light bitmap because drawBLDouble
                        // draws its cross bars with doorPaint as it finds it.
                        if (getBitmapRowLight() != null) {
                            doorPaint.setShader(new BitmapShader(getBitmapRowLight(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                        }

                        // drawBLDouble strokes borderRect, so borderRect is set to each half
                        // before the call; the widthHalf argument positions the bars and handles.
                        borderRect.set(0, 0, width / 2, height);
                        drawBLDouble(canvas, doorCode, height, width / 2, false);
                        borderRect.set(width / 2, 0, width, height);
                        drawBLDouble(canvas, doorCode, height, width / 2, true);
                    } else {
                        drawBL(canvas, bitmap, doorCode, height, width, false);
                    }
                } else {
                    canvas.drawRect(rect, blPaint);
                    drawBL(canvas, bitmap, doorCode, height, width, false);
                }
                break;
            case "玄关柜柜门":
            case "综合柜木板门":
                if (schemeDoorBean != null) {
                    if (schemeDoorBean.getScheme_door_direction() == 1) {
                        drawPB(canvas, bitmap, height, width, true);
                    } else if (schemeDoorBean.getScheme_width() >= 784 || isDoubleDoor) {
                        // rect must hold each half, since drawPBDouble draws its bitmap and border
                        // into rect.
                        rect.set(0, 0, width / 2, height);
                        drawPBDouble(canvas, bitmap, height, width / 2, false);
                        rect.set(width / 2, 0, width, height);
                        drawPBDouble(canvas, bitmap, height, width / 2, true);
                    } else {
                        drawPB(canvas, bitmap, height, width, false);
                    }
                } else {
                    drawPB(canvas, bitmap, height, width, false);
                }
                break;
        }
    }

    /**
     * Draws a split layout without a scheme bean, using the column-light bitmap in place of a
     * module texture; names other than the two cases draw nothing. Paint colors are not reset
     * here, so handlePaint and borderPaint keep the colors left by the last drawCatbinetColor call
     * or helper.
     */
    public void drawDoor(Canvas canvas, String moduleName, int doorCode, int height, int width) {
        switch (moduleName) {
            case "综合柜木板门":
                rect.set(0, 0, width / 2, height);
                drawPBDouble(canvas, getBitmapColLight(), height, width / 2, false);
                rect.set(width / 2, 0, width, height);
                drawPBDouble(canvas, getBitmapColLight(), height, width / 2, true);
                break;
            case "综合柜木框门":
                // rect is reset here because this overload does not pass through
                // drawCatbinetColor's reset.
                rect.set(0, 0, width, height);
                canvas.drawRect(rect, blPaint);

                doorPaint.setStrokeWidth(DOOR_WIDTH);
                if (getBitmapRowLight() != null) {
                    doorPaint.setShader(new BitmapShader(getBitmapRowLight(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                }
                canvas.drawLine(0, DOOR_WIDTH / 2, width, DOOR_WIDTH / 2, doorPaint);

                canvas.drawLine(0, height - DOOR_WIDTH / 2, width, height - DOOR_WIDTH / 2, doorPaint);

                // The same column-light shader is applied before the centre stile and again before
                // the side stiles; between them only the stroke width changes.
                if (getBitmapColLight() != null) {
                    doorPaint.setShader(new BitmapShader(getBitmapColLight(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                }

                doorPaint.setStrokeWidth(DOOR_WIDTH * 2);
                canvas.drawLine(width / 2, 0, width / 2, height, doorPaint);

                doorPaint.setStrokeWidth(DOOR_WIDTH);

                if (getBitmapColLight() != null) {
                    doorPaint.setShader(new BitmapShader(getBitmapColLight(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                }
                canvas.drawLine(DOOR_WIDTH / 2, 0, DOOR_WIDTH / 2, height, doorPaint);
                canvas.drawLine(width - DOOR_WIDTH / 2, 0, width - DOOR_WIDTH / 2, height, doorPaint);

                // The row-light shader is restored for drawBLDouble's cross bars.
                if (getBitmapRowLight() != null) {
                    doorPaint.setShader(new BitmapShader(getBitmapRowLight(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                }

                borderRect.set(0, 0, width / 2, height);
                drawBLDouble(canvas, doorCode, height, width / 2, false);

                borderRect.set(width / 2, 0, width, height);
                drawBLDouble(canvas, doorCode, height, width / 2, true);

                break;
        }
    }


    /**
     * Draws drawer fronts into rect, which drawCatbinetColor has set to the full canvas. Returns
     * without drawing if the texture from getRandomBitmap is null or recycled.
     */
    private void drawCT(Canvas canvas, String moduleName, Bitmap bitmap, int height, int width) {
        Bitmap curBitmap = getRandomBitmap(bitmap, height, width);

        if (curBitmap == null || curBitmap.isRecycled()) {
            return;
        }
        // Logs the border color on every drawer draw.
        Logger.e("borad color: " + borderColor);


        switch (moduleName) {
            case "综合柜单抽屉":
            case "综合柜矮抽屉":
            case "综合柜高抽屉":
                // The handle is centred horizontally, with integer halves so an odd difference
                // rounds down, and placed HANDLE_TOP below the top edge.
                int handleLeft = width / 2 - handleWidth / 2;
                int handleTop = HANDLE_TOP;
                canvas.drawBitmap(curBitmap, null, rect, nullPaint);

                handleRect.set(handleLeft, handleTop, handleLeft + handleWidth, handleTop + handleHeight);
                canvas.drawRect(handleRect, handlePaint);
                canvas.drawRect(rect, borderPaint);
                break;
            case "综合柜双抽屉":
                handleLeft = width / 2 - handleWidth / 2;
                handleTop = HANDLE_TOP;
                canvas.drawBitmap(curBitmap, null, rect, nullPaint);

                handleRect.set(handleLeft, handleTop, handleLeft + handleWidth, handleTop + handleHeight);
                canvas.drawRect(handleRect, handlePaint);

                // The divider splits the front at height/2, and the second handle repeats the
                // first one height/2 lower. For example, height 400 puts the handle tops at
                // HANDLE_TOP and HANDLE_TOP + 200.
                canvas.drawLine(0, height / 2, width, height / 2, borderPaint);

                handleRect.set(handleLeft, handleTop + height / 2, handleLeft + handleWidth, handleTop + handleHeight + height / 2);
                canvas.drawRect(handleRect, handlePaint);
                canvas.drawRect(rect, borderPaint);
                break;
            case "玄关柜抽屉02":
                // This case draws no handle, yet the color change persists on handlePaint until
                // drawCatbinetColor resets it.
                handlePaint.setColor(figureColorRes);
                canvas.drawBitmap(curBitmap, null, rect, nullPaint);
                drawFigure1(canvas, height, width);
                canvas.drawRect(rect, borderPaint);
                break;
            case "玄关柜抽屉03":
                handleLeft = width / 2 - handleWidth / 2;
                // Unlike the other drawers, this handle is also centred vertically, and it uses
                // the drawer handle size rather than handleWidth2/handleHeight2.
                handleTop = height / 2 - handleHeight / 2;
                handlePaint.setColor(figureColorRes);
                canvas.drawBitmap(curBitmap, null, rect, nullPaint);
                drawFigure3(canvas, height, width, 0);
                handleRect.set(handleLeft, handleTop, handleLeft + handleWidth, handleTop + handleHeight);
                canvas.drawRect(handleRect, handlePaint);
                canvas.drawRect(rect, borderPaint);
                break;
            case "玄关柜抽屉04":
                handlePaint.setColor(figureColorRes);
                canvas.drawBitmap(curBitmap, null, rect, nullPaint);
                // isGlass true limits drawFigure2 to the notched outline, without corner squares.
                drawFigure2(canvas, height, width, true);
                canvas.drawRect(rect, borderPaint);
                break;
            // Unlisted names that reach this method get the same single-handle layout as the first
            // three cases.
            default:
                handleLeft = width / 2 - handleWidth / 2;
                handleTop = HANDLE_TOP;
                canvas.drawBitmap(curBitmap, null, rect, nullPaint);
                handleRect.set(handleLeft, handleTop, handleLeft + handleWidth, handleTop + handleHeight);
                canvas.drawRect(handleRect, handlePaint);
                canvas.drawRect(rect, borderPaint);
                break;
        }

    }

    //画普板门
    private void drawPB(Canvas canvas, Bitmap bitmap, int height, int width, boolean isLeft) {
        int handleLeft;
        int handleTop = height / 2 - handleHeight2 / 2;
        Bitmap curBitmap = getRandomBitmap(bitmap, height, width);
        canvas.drawBitmap(curBitmap, null, rect, nullPaint);
        if (isLeft) {
            handleLeft = HANDLE_RIGHT;
        } else {
            handleLeft = width - handleWidth2 - HANDLE_RIGHT;
        }
        handleRect.set(handleLeft, handleTop, handleLeft + handleWidth2, handleTop + handleHeight2);
        canvas.drawRect(handleRect, handlePaint);
        canvas.drawRect(rect, borderPaint);
    }

    //画普板门（双开）
    private void drawPBDouble(Canvas canvas, Bitmap bitmap, int height, int width, boolean isRight) {
        int handleLeft;
        int handleTop = height / 2 - handleHeight2 / 2;
        Bitmap curBitmap = getRandomBitmap(bitmap, height, width);

        if (curBitmap == null || curBitmap.isRecycled()) {
            return;
        }
        if (isRight) {
            // With full width 800 the half is 400, so the right handle starts at 400 +
            // HANDLE_RIGHT and the left handle ends at 400 - HANDLE_RIGHT.
            handleLeft = width + HANDLE_RIGHT;
        } else {
            handleLeft = width - handleWidth2 - HANDLE_RIGHT;
        }
        canvas.drawBitmap(curBitmap, null, rect, nullPaint);
        handleRect.set(handleLeft, handleTop, handleLeft + handleWidth2, handleTop + handleHeight2);
        canvas.drawRect(handleRect, handlePaint);
        canvas.drawRect(rect, borderPaint);
    }

    //画综合柜木框门
    private void drawBL(Canvas canvas, Bitmap bitmap, int doorCode, int height, int width, boolean isLeft) {
        int handleLeft;
        if (isLeft) {
            handleLeft = HANDLE_RIGHT;
        } else {
            handleLeft = width - handleWidth2 - HANDLE_RIGHT;
        }
        int handleTop = height / 2 - handleHeight2 / 2;
        // Cross bars run between the inner edges of the side stiles, from DOOR_WIDTH to width -
        // DOOR_WIDTH.
        int handleColWidth = width - DOOR_WIDTH;
        int handleColWidthStart = DOOR_WIDTH;


        if (getBitmapRowLight() != null) {
            doorPaint.setShader(new BitmapShader(getBitmapRowLight(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        canvas.drawLine(0, DOOR_WIDTH / 2, width, DOOR_WIDTH / 2, doorPaint);

        canvas.drawLine(0, height - DOOR_WIDTH / 2, width, height - DOOR_WIDTH / 2, doorPaint);

        doorPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawLine(DOOR_WIDTH / 2, 0, DOOR_WIDTH / 2, height, doorPaint);

        canvas.drawLine(width - DOOR_WIDTH / 2, 0, width - DOOR_WIDTH / 2, height, doorPaint);
        // Cross bars use the row-light shader when it is available.
        if (getBitmapRowLight() != null) {
            doorPaint.setShader(new BitmapShader(getBitmapRowLight(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        // 1917: two cross bars, 1277: one cross bar, 637/957: none
        switch (doorCode) {
            case 1917:
                // Height 900 puts the bars at 300 and 600. Codes outside the listed ones fall
                // through with no bar, the same as 637 and 957.
                int centerHeight = height / 3;
                canvas.drawLine(handleColWidthStart, centerHeight, handleColWidth, centerHeight, doorPaint);
                canvas.drawLine(handleColWidthStart, centerHeight * 2, handleColWidth, centerHeight * 2, doorPaint);
                break;
            case 1277:
                centerHeight = height / 2;
                canvas.drawLine(handleColWidthStart, centerHeight, handleColWidth, centerHeight, doorPaint);
                break;
            case 637:
            case 957:
                break;
        }


        handleRect.set(handleLeft, handleTop, handleLeft + handleWidth2, handleTop + handleHeight2);
        canvas.drawRect(handleRect, handlePaint);

        canvas.drawRect(borderRect, borderPaint);
    }

    //画综合柜木框门（双开）
    private void drawBLDouble(Canvas canvas, int doorCode, int height, int widthHalf, boolean isRight) {
        int handleLeft;
        int xStartLeft;
        int xEnd;
        int handleTop = height / 2 - handleHeight2 / 2;

        if (isRight) {
            // For the right leaf, bars run from widthHalf + DOOR_WIDTH to 2*widthHalf -
            // DOOR_WIDTH, and the handle starts HANDLE_RIGHT right of the seam.
            handleLeft = widthHalf + HANDLE_RIGHT;
            xStartLeft = widthHalf + DOOR_WIDTH;
            xEnd = widthHalf * 2 - DOOR_WIDTH;
        } else {
            // For the left leaf, bars run from DOOR_WIDTH to widthHalf - DOOR_WIDTH, and the
            // handle ends HANDLE_RIGHT left of the seam.
            handleLeft = widthHalf - handleWidth2 - HANDLE_RIGHT;
            xStartLeft = DOOR_WIDTH;
            xEnd = widthHalf - DOOR_WIDTH;
        }

        switch (doorCode) {
            case 1917:
                int centerHeight = height / 3;
                canvas.drawLine(xStartLeft, centerHeight, xEnd, centerHeight, doorPaint);
                canvas.drawLine(xStartLeft, centerHeight * 2, xEnd, centerHeight * 2, doorPaint);
                break;
            case 1277:
                centerHeight = height / 2;
                canvas.drawLine(xStartLeft, centerHeight, xEnd, centerHeight, doorPaint);
                break;
            case 637:
            case 957:
                break;
        }
        handleRect.set(handleLeft, handleTop, handleLeft + handleWidth2, handleTop + handleHeight2);
        canvas.drawRect(handleRect, handlePaint);
        canvas.drawRect(borderRect, borderPaint);
    }


    /**
     * Clears the singleton, so the next getInstance builds a fresh instance with freshly scaled
     * sizes.
     */
    public static void destory() {
        onColorChangeManager = null;
    }

    /**
     * Returns true for every type except 1.
     */
    public static boolean decideOnChange(int type) {
        return type != 1;
    }


}
