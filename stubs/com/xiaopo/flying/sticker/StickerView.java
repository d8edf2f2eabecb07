// Stand-in for the sticker library's StickerView (com.xiaopo.flying.sticker), which no registry here
// serves: a FrameLayout that draws stickers over its children; touch selects and drags them, the
// corner icons delete, edit or zoom/rotate the selected one, and createBitmap renders it all.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerView extends FrameLayout {

  public interface OnStickerOperationListener {
    void onStickerAdded(@NonNull Sticker sticker);

    void onStickerClicked(@NonNull Sticker sticker);

    void onStickerDeleted(@NonNull Sticker sticker);

    void onStickerDragFinished(@NonNull Sticker sticker);

    void onStickerTouchedDown(@NonNull Sticker sticker);

    void onStickerZoomFinished(@NonNull Sticker sticker);

    void onStickerFlipped(@NonNull Sticker sticker);

    void onStickerDoubleTapped(@NonNull Sticker sticker);

    void onStickerEdit(@NonNull Sticker sticker);
  }

  private final List<Sticker> stickers = new ArrayList<>();
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int touchSlop;
  private final Matrix downMatrix = new Matrix();
  /**
   * This stays empty until setIcons is called. The library's constructor, by contrast, installs
   * default delete, zoom and flip icons.
   */
  private List<BitmapStickerIcon> icons = Collections.emptyList();
  private boolean locked;
  private boolean constrained;
  private OnStickerOperationListener onStickerOperationListener;
  /** The selected sticker, the one the icons act on. */
  private Sticker handlingSticker;
  private BitmapStickerIcon currentIcon;
  private boolean dragging;
  private float downX;
  private float downY;
  private PointF midPoint = new PointF();
  private float oldDistance;
  private float oldRotation;
  private long lastClickTime;

  public StickerView(Context context) {
    this(context, null);
  }

  public StickerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The attributes are passed on to FrameLayout but otherwise ignored. The library reads
   * showIcons, showBorder, bringToFrontCurrentSticker, borderColor and borderAlpha from them.
   */
  public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    setWillNotDraw(false);
  }

  public void setIcons(@NonNull List<BitmapStickerIcon> icons) {
    this.icons = icons;
    invalidate();
  }

  public List<BitmapStickerIcon> getIcons() {
    return icons;
  }

  /** A locked view takes no touches and shows no selection. */
  public boolean isLocked() {
    return locked;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
    invalidate();
  }

  /** Keeps each sticker's centre inside the view while it is dragged. */
  public boolean isConstrained() {
    return constrained;
  }

  public void setConstrained(boolean constrained) {
    this.constrained = constrained;
  }

  public OnStickerOperationListener getOnStickerOperationListener() {
    return onStickerOperationListener;
  }

  public void setOnStickerOperationListener(OnStickerOperationListener listener) {
    this.onStickerOperationListener = listener;
  }

  public Sticker getCurrentSticker() {
    return handlingSticker;
  }

  public int getStickerCount() {
    return stickers.size();
  }

  public StickerView addSticker(@NonNull Sticker sticker) {
    return addSticker(sticker, true);
  }

  /**
   * Adds the sticker in the middle, selected. scaleToFit shrinks or grows it to half the view;
   * false keeps its own size (a text sticker's chosen text size).
   */
  public StickerView addSticker(@NonNull final Sticker sticker, final boolean scaleToFit) {
    if (isLaidOut()) {
      addStickerImmediately(sticker, scaleToFit);
    } else {
      post(() -> addStickerImmediately(sticker, scaleToFit));
    }
    return this;
  }

  private void addStickerImmediately(Sticker sticker, boolean scaleToFit) {
    float scale = 1f;
    if (scaleToFit && sticker.getWidth() > 0 && sticker.getHeight() > 0) {
      scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()) / 2;
    }
    Matrix matrix = sticker.getMatrix();
    matrix.reset();
    matrix.postScale(scale, scale);
    matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
    stickers.add(sticker);
    handlingSticker = sticker;
    if (onStickerOperationListener != null) {
      onStickerOperationListener.onStickerAdded(sticker);
    }
    invalidate();
  }

  /**
   * Puts the sticker in place of the selected one. keepState keeps the old one's scale and
   * rotation, centred where it was; otherwise it is placed unscaled in the middle.
   */
  public boolean replace(@NonNull Sticker sticker, boolean keepState) {
    Sticker old = handlingSticker;
    if (old == null) {
      return false;
    }
    Matrix matrix = sticker.getMatrix();
    if (keepState) {
      PointF oldCenter = old.center();
      matrix.set(old.getMatrix());
      PointF newCenter = sticker.center();
      matrix.postTranslate(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y);
    } else {
      matrix.reset();
      matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
    }
    stickers.set(stickers.indexOf(old), sticker);
    handlingSticker = sticker;
    invalidate();
    return true;
  }

  public boolean removeCurrentSticker() {
    Sticker sticker = handlingSticker;
    if (sticker == null) {
      return false;
    }
    stickers.remove(sticker);
    handlingSticker = null;
    if (onStickerOperationListener != null) {
      onStickerOperationListener.onStickerDeleted(sticker);
    }
    invalidate();
    return true;
  }

  public void removeAllStickers() {
    stickers.clear();
    handlingSticker = null;
    invalidate();
  }

  /** Deselects the current sticker. */
  public void clearHandling() {
    handlingSticker = null;
    invalidate();
  }

  /** The view as it shows, children and stickers, without the selection frame and icons. */
  @NonNull
  public Bitmap createBitmap() {
    handlingSticker = null;
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    draw(new Canvas(bitmap));
    return bitmap;
  }

  @Override
  protected void dispatchDraw(@NonNull Canvas canvas) {
    super.dispatchDraw(canvas);
    for (Sticker sticker : stickers) {
      if (!sticker.isHidden()) {
        sticker.draw(canvas);
      }
    }
    Sticker sticker = handlingSticker;
    if (sticker == null || sticker.isHidden() || locked) {
      return;
    }
    float[] c = sticker.corners();
    canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
    canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
    canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
    canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
    for (BitmapStickerIcon icon : icons) {
      icon.draw(canvas, c[icon.getGravity() * 2], c[icon.getGravity() * 2 + 1]);
    }
  }

  @Nullable
  private BitmapStickerIcon findIcon(float x, float y) {
    Sticker sticker = handlingSticker;
    if (sticker == null || sticker.isHidden()) {
      return null;
    }
    float[] c = sticker.corners();
    for (BitmapStickerIcon icon : icons) {
      if (icon.isHit(c[icon.getGravity() * 2], c[icon.getGravity() * 2 + 1], x, y)) {
        return icon;
      }
    }
    return null;
  }

  /** The topmost visible sticker under the point. */
  @Nullable
  private Sticker findSticker(float x, float y) {
    for (int i = stickers.size() - 1; i >= 0; i--) {
      Sticker sticker = stickers.get(i);
      if (!sticker.isHidden() && sticker.contains(x, y)) {
        return sticker;
      }
    }
    return null;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      return findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (locked) {
      return super.onTouchEvent(event);
    }
    // Only one pointer is followed. ACTION_POINTER_DOWN from a second finger falls to default, so
    // there is no two-finger zoom and rotate as the library has.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (!onTouchDown(event)) {
          return false;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        onTouchMove(event);
        break;
      case MotionEvent.ACTION_UP:
        onTouchUp(event);
        break;
      case MotionEvent.ACTION_CANCEL:
        currentIcon = null;
        dragging = false;
        break;
      default:
        break;
    }
    return true;
  }

  private boolean onTouchDown(MotionEvent event) {
    downX = event.getX();
    downY = event.getY();
    currentIcon = findIcon(downX, downY);
    if (currentIcon == null) {
      // The touched sticker keeps its place in the list and is never brought to the top, unlike
      // the library when bringToFrontCurrentSticker is set.
      handlingSticker = findSticker(downX, downY);
    }
    Sticker sticker = handlingSticker;
    dragging = currentIcon == null && sticker != null;
    if (sticker != null) {
      downMatrix.set(sticker.getMatrix());
      midPoint = sticker.center();
      oldDistance = (float) Math.hypot(downX - midPoint.x, downY - midPoint.y);
      oldRotation = angle(event);
      if (currentIcon != null && currentIcon.getIconEvent() != null) {
        currentIcon.getIconEvent().onActionDown(this, event);
      }
      if (onStickerOperationListener != null) {
        onStickerOperationListener.onStickerTouchedDown(sticker);
      }
    }
    invalidate();
    return sticker != null;
  }

  private void onTouchMove(MotionEvent event) {
    Sticker sticker = handlingSticker;
    if (sticker == null) {
      return;
    }
    if (currentIcon != null) {
      if (currentIcon.getIconEvent() != null) {
        currentIcon.getIconEvent().onActionMove(this, event);
      }
    } else if (dragging) {
      sticker.getMatrix().set(downMatrix);
      sticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
      if (constrained) {
        constrain(sticker);
      }
      invalidate();
    }
  }

  private void onTouchUp(MotionEvent event) {
    BitmapStickerIcon icon = currentIcon;
    Sticker sticker = handlingSticker;
    currentIcon = null;
    if (icon != null) {
      if (icon.getIconEvent() != null) {
        icon.getIconEvent().onActionUp(this, event);
      }
    } else if (dragging && sticker != null && onStickerOperationListener != null) {
      if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
        onStickerOperationListener.onStickerClicked(sticker);
        if (event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
          onStickerOperationListener.onStickerDoubleTapped(sticker);
        }
        lastClickTime = event.getEventTime();
      } else {
        onStickerOperationListener.onStickerDragFinished(sticker);
      }
    }
    dragging = false;
    invalidate();
  }

  /** Scales and rotates the selected sticker about its centre as the touch moves from where it went down. */
  public void zoomAndRotateCurrentSticker(@NonNull MotionEvent event) {
    Sticker sticker = handlingSticker;
    if (sticker == null || oldDistance == 0f) {
      return;
    }
    float scale = (float) Math.hypot(event.getX() - midPoint.x, event.getY() - midPoint.y) / oldDistance;
    Matrix matrix = sticker.getMatrix();
    matrix.set(downMatrix);
    matrix.postScale(scale, scale, midPoint.x, midPoint.y);
    matrix.postRotate(angle(event) - oldRotation, midPoint.x, midPoint.y);
    invalidate();
  }

  private float angle(MotionEvent event) {
    return (float) Math.toDegrees(Math.atan2(event.getY() - midPoint.y, event.getX() - midPoint.x));
  }

  private void constrain(Sticker sticker) {
    PointF center = sticker.center();
    float dx = Math.max(0f, Math.min(getWidth(), center.x)) - center.x;
    float dy = Math.max(0f, Math.min(getHeight(), center.y)) - center.y;
    sticker.getMatrix().postTranslate(dx, dy);
  }
}
