/*
 * Implements a crop-selection ImageView that shows its drawable fitted inside the view and lays a
 * translucent overlay on top, with a selection rectangle kept at the system wallpaper's aspect
 * ratio. On the first draw it computes where the image sits and the screen's portrait ratio. It
 * then centres a new selection or restores a saved one scaled to the current image, and notifies
 * registered listeners. Touches either drag the whole selection or pull one of four edge handles.
 * Touch, resize and draw each finish in fixClipRect, which enforces a minimum width, keeps the
 * selection inside the image and rebuilds the preview frames and handles. The get*FinalRect
 * methods convert the selection into the drawable's intrinsic pixels.
 */
package com.obberix.wallpaperslisbon;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class CustomImageView extends ImageView implements View.OnTouchListener
{
    /**
     * Which edge handle the current gesture grabbed; ACTION_DOWN sets it and ACTION_MOVE reads it.
     */
    private static final int   EXPAND_NONE           = 0;
    private static final int   EXPAND_LEFT           = 1;
    private static final int   EXPAND_TOP            = 2;
    private static final int   EXPAND_RIGHT          = 3;
    private static final int   EXPAND_BOTTOM         = 4;

    /**
     * Whether the current gesture resizes from a handle, moves the whole selection, or does
     * nothing.
     */
    private static final int   TOUCH_MODE_NONE       = 0;
    private static final int   TOUCH_MODE_EXPAND     = 1;
    private static final int   TOUCH_MODE_MOVE       = 2;

    /**
     * Smallest selection width in view pixels; fixClipRect grows a narrower selection about its
     * centre to this width.
     */
    private static final int   MIN_WALLPAPER_WIDTH  = 100;

    /**
     * Half the side of each drawn handle square, and half the side of the square touch zone around
     * each handle. They are not final because initImageRect rescales them on screens larger than
     * 480 px, and being static they are shared by every instance.
     */
    private static int         SIDE_RECT_RADIUS      = 12;
    private static int         SIDE_RECT_TOUCH_RADIUS = 18;

    /**
     * A selection and image rect from an earlier layout, set by setSavedClipRect; when present,
     * initClipRect rescales this selection instead of centring a new one.
     */
    private RectF mSavedClipRect;
    private RectF mOldImageRect;
    /**
     * Lazy-initialisation flags; setImageResource, setImageBitmap and onSizeChanged clear
     * mInitImageRect so the layout is recomputed.
     */
    private boolean mInitClipRect = false;
	private boolean mInitImageRect = false;
	/**
	 * Width-over-height of the wallpaper's desired minimum size and of the screen held upright;
	 * the selection keeps the first ratio and the portrait frame the second.
	 */
	private float mWallpaperRatio;
	private float mDeviceRatio;

	/**
	 * Where the drawable appears inside the view after aspect-fit letterboxing, in view pixels.
	 */
	private RectF              mImageRect                = new RectF();
    private final Paint        clipRectPaint                 = new Paint();
    /**
     * These paints use CLEAR, so drawing with them erases the overlay inside the preview frames
     * and lets the image show through untinted.
     */
    private final Paint        portraitClipRectPaint     = new Paint();
    private final Paint        landscapeClipRectPaint    = new Paint();

    private final Paint        strokePaint                 = new Paint();
    private final Paint        innerStrokePaint    = new Paint();
    private final Paint        sideRectPaint               = new Paint();
    
    /**
     * mClipRect is the user's selection; the portrait and landscape rects are preview frames
     * inside it, and the side rects are the handles at each edge's midpoint.
     */
    private RectF              mClipRect                 = new RectF();
    private RectF              mPortraitClipRect     = new RectF();
    private RectF              mLandscapeClipRect    = new RectF();
    private RectF              mSideRectLeft                 = new RectF();
    private RectF              mSideRectTop              = new RectF();
    private RectF              mSideRectRight                = new RectF();
    private RectF              mSideRectBottom               = new RectF();
    
	/**
	 * Off-screen layer where the overlay is built, so CLEAR erases only overlay pixels and not the
	 * image drawn by super.onDraw.
	 */
	private Bitmap             mTempBitmap;
	private Canvas             mTempCanvas;
	
	private int                mTouchMode            = TOUCH_MODE_NONE;
	private int                mExpandSide           = EXPAND_NONE;   
	
	/**
	 * Last touch position; each MOVE applies only the change since the previous event.
	 */
	private float              mPrevX                = 0;
	private float              mPrevY                = 0;
	private Context mContext;

    /**
     * Listeners run each time initClipRect finishes placing the selection.
     */
    private ArrayList<OnClipRectInitListener> mOnClipRectInitListenerList = new ArrayList<OnClipRectInitListener>();

    public interface OnClipRectInitListener
	{
		void onClipRectInit();
	}

    public CustomImageView(Context context)
	{
		super(context);
	    mContext = context;
		initView();
	}

	public CustomImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	    mContext = context;
		initView();
	}

	public void addOnClipRectInitListener(OnClipRectInitListener listener)
	{
		mOnClipRectInitListenerList.add(listener);
	}
	
    private void initView()
    {
        strokePaint.setColor(Color.parseColor("#4580e0"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
               
        innerStrokePaint.set(strokePaint);
        innerStrokePaint.setStrokeWidth(1);
        
        clipRectPaint.setStyle(Paint.Style.FILL);
        clipRectPaint.setColor(Color.parseColor("#554580e0"));
        
        sideRectPaint.setStyle(Paint.Style.FILL);
        sideRectPaint.setColor(Color.parseColor("#4580e0"));
        
        portraitClipRectPaint.setStyle(Paint.Style.FILL);
        portraitClipRectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        landscapeClipRectPaint.setStyle(Paint.Style.FILL);
        landscapeClipRectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        setOnTouchListener(this);
    }
    
    @Override
    public void setImageResource(int resId)
    {
    	super.setImageResource(resId);
    	// Forces the next onDraw to recompute mImageRect for the new drawable's proportions.
    	mInitImageRect = false;
    	fixClipRect();
    }

    @Override
    public void setImageBitmap(Bitmap bm)
    {
    	super.setImageBitmap(bm);
    	mInitImageRect = false;
    	fixClipRect();
    }

    /**
     * Runs at most once per reset of mInitImageRect, because it needs the laid-out view size and
     * the drawable.
     */
    private void initImageRect()
	{
		if(!mInitImageRect)
		{
			if(mTempBitmap != null)
				mTempBitmap.recycle();
			
			// The overlay layer always matches the current view size; the previous layer is
			// recycled before it is replaced.
			mTempBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			mTempCanvas = new Canvas(mTempBitmap);

			Drawable selectedImage = getDrawable();
			float imRatio = (float) selectedImage.getIntrinsicWidth()/(float)selectedImage.getIntrinsicHeight();
			float viewRatio = (float)getWidth()/(float)getHeight();

			// Fits the image inside the view. Example: a 2000x1000 image (ratio 2) in a 1000x1000
			// view (ratio 1) takes the full width, with ih = 1000*(1/2) = 500 and top = 250,
			// giving (0,250,1000,750).
			if(imRatio > viewRatio)
			{
				mImageRect.left = 0;
				mImageRect.right = getWidth();
				float ih = (float)getHeight()*(viewRatio/imRatio);
				mImageRect.top = ((float)getHeight() - ih)/2.0f;
				mImageRect.bottom = mImageRect.top + ih;
			}
			else
			{
				mImageRect.top = 0;
				mImageRect.bottom = getHeight();
				float iw = (float)getWidth()*(imRatio/viewRatio);
				mImageRect.left = ((float)getWidth() - iw)/2.0f;
				mImageRect.right = mImageRect.left + iw;
			}

			WallpaperManager wallpaperManager = (WallpaperManager) mContext.getSystemService(Context.WALLPAPER_SERVICE);

			DisplayMetrics metrics = new DisplayMetrics();
			((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			float deviceWidth, deviceHeight;
			// In landscape the metrics are swapped, so deviceWidth is always the shorter upright
			// width. density scales both sides and cancels out of the ratio.
			if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				deviceWidth = (float)metrics.widthPixels*metrics.density;
				deviceHeight = (float)metrics.heightPixels*metrics.density;
			}
			else
			{
				deviceWidth = (float)metrics.heightPixels*metrics.density;
				deviceHeight = (float)metrics.widthPixels*metrics.density;
			}

			mDeviceRatio = deviceWidth / deviceHeight;
			mWallpaperRatio = (float)wallpaperManager.getDesiredMinimumWidth() / (float)wallpaperManager.getDesiredMinimumHeight();

			// Handle sizes scale with the larger screen side over 480. Example: 1920 gives a ratio
			// of 4, so the radius is 48 and the touch radius 72; at 480 or less they stay 12 and
			// 18.
			int screen_max_size = Math.max(metrics.widthPixels, metrics.heightPixels);
			final int baseSize = 480;
			if(screen_max_size <= baseSize)
			{
				SIDE_RECT_RADIUS = 12;
				SIDE_RECT_TOUCH_RADIUS = 18;
			}
			else
			{
				double ratio = (double)screen_max_size / (double)baseSize;
				SIDE_RECT_RADIUS = (int)(12.0*ratio);
				SIDE_RECT_TOUCH_RADIUS = (int)(18.0*ratio);
			}
			
			mInitImageRect = true;
		}
	}

	/**
	 * Needs mImageRect and mWallpaperRatio, so it must run after initImageRect.
	 */
	private void initClipRect()
	{
		if(!mInitClipRect)
		{
			if(mSavedClipRect == null)
			{
				float imRatio = mImageRect.width()/mImageRect.height();
				float cw, ch;
				
				// Takes the largest wallpaper-ratio rectangle that fits the image, centred.
				// Example: a 1000x500 image rect (ratio 2) with a wallpaper ratio of 1.5 gives cw
				// = 500*1.5 = 750, ch = 500, and cx = left + 125.
				if(mWallpaperRatio > imRatio)
				{
					cw = mImageRect.width();
				}
				else
				{
					cw = mImageRect.height()*mWallpaperRatio;
				}

				ch = cw/mWallpaperRatio;
				
				float cx = mImageRect.left + (mImageRect.width() - cw)/2.0f;
				float cy = mImageRect.top + (mImageRect.height() - ch)/2.0f;

	            mClipRect.set(cx, cy, cx + cw, cy + ch);

	            updateInnerRects();
			}
			else
			{
				// The saved top-left is made relative to the old image origin, scaled by the width
				// ratio, then moved onto the new origin, and both sides scale by the same factor.
				// Example: an old width of 500 and a new width of 1000 give a ratio of 2, so a
				// saved left of 100 becomes 200 plus the new left.
				float ratio = mImageRect.width() / mOldImageRect.width();

				float clipRectWidth = mSavedClipRect.width()*ratio;
				float clipRectHeight = mSavedClipRect.height()*ratio;
				
				mClipRect.left = mSavedClipRect.left;
				mClipRect.top = mSavedClipRect.top;
				
				mClipRect.left -= mOldImageRect.left;
				mClipRect.top -= mOldImageRect.top;
				
				mClipRect.left *= ratio;
				mClipRect.top *= ratio;
				
				mClipRect.left += mImageRect.left;
				mClipRect.top += mImageRect.top;
				
				mClipRect.right = mClipRect.left + clipRectWidth;
				mClipRect.bottom = mClipRect.top + clipRectHeight;
				
				fixClipRect();
	        }

	        // Listeners run after the flag is set, and null entries are skipped.
	        mInitClipRect = true;

        	if(mOnClipRectInitListenerList != null)
			{
	        	for(OnClipRectInitListener listener : mOnClipRectInitListenerList)
	        		if(listener != null)
	        			listener.onClipRectInit();
			}
		}
	}

	/**
	 * Rebuilds the preview frames and handles from mClipRect, and must run after every change to
	 * it.
	 */
	private void updateInnerRects()
	{
		float clipRectWidth = mClipRect.width();
		float clipRectHeight = mClipRect.height();

		float clipRectX = mClipRect.left;
		float clipRectY = mClipRect.top;
		{
			// The portrait frame has the selection's height, is selection height times
			// mDeviceRatio wide, and is centred horizontally. Example: a 900x600 selection at
			// (0,0) with ratio 0.5 gives (300,0,600,600).
			float portraitWidth = clipRectHeight*mDeviceRatio;
			float currentCenterX = clipRectX + clipRectWidth*0.5f;
			float portraitRectX = currentCenterX - portraitWidth*0.5f;
			mPortraitClipRect.set(portraitRectX, clipRectY, portraitRectX + portraitWidth, clipRectY+clipRectHeight);
		}

		{
			float portraitWidth = clipRectHeight*mDeviceRatio;
			float currentCenterX = clipRectX + clipRectWidth*0.5f;
			
			// The landscape frame is the portrait frame turned 90 degrees about the selection's
			// centre. With the same example it is (150,150,750,450).
			float landscapeRectX = currentCenterX - clipRectHeight*0.5f;
			float landscapeRectY = clipRectY + clipRectHeight*0.5f - portraitWidth*0.5f;
			
			mLandscapeClipRect.set(landscapeRectX, landscapeRectY, landscapeRectX + clipRectHeight, landscapeRectY + portraitWidth);
		}

		{
			// Each handle is a square 2*SIDE_RECT_RADIUS wide, centred on the midpoint of its
			// edge.
			mSideRectLeft.set(mClipRect.left - SIDE_RECT_RADIUS, mClipRect.top + (mClipRect.bottom - mClipRect.top)/2.0f - SIDE_RECT_RADIUS, mClipRect.left + SIDE_RECT_RADIUS, mClipRect.top + (mClipRect.bottom - mClipRect.top)/2.0f + SIDE_RECT_RADIUS);
			mSideRectTop.set(mClipRect.left + (mClipRect.right - mClipRect.left)/2.0f - SIDE_RECT_RADIUS, mClipRect.top - SIDE_RECT_RADIUS, mClipRect.left + (mClipRect.right - mClipRect.left)/2.0f + SIDE_RECT_RADIUS, mClipRect.top + SIDE_RECT_RADIUS);
			mSideRectRight.set(mClipRect.right - SIDE_RECT_RADIUS, mClipRect.top + (mClipRect.bottom - mClipRect.top)/2.0f - SIDE_RECT_RADIUS, mClipRect.right + SIDE_RECT_RADIUS, mClipRect.top + (mClipRect.bottom - mClipRect.top)/2.0f + SIDE_RECT_RADIUS);
			mSideRectBottom.set(mClipRect.left + (mClipRect.right - mClipRect.left)/2.0f - SIDE_RECT_RADIUS, mClipRect.bottom - SIDE_RECT_RADIUS, mClipRect.left + (mClipRect.right - mClipRect.left)/2.0f + SIDE_RECT_RADIUS, mClipRect.bottom + SIDE_RECT_RADIUS);
		}
	}


    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Lazy setup happens here because the view size is known by the time of drawing. The image
        // rect must come before the clip rect, which reads it.
        initImageRect();
        initClipRect();
        fixClipRect();

        if(canvas != null && (mTempBitmap != null) && (mTempCanvas != null))
        {
        		// Builds the overlay in this order: the layer is cleared, tinted and the selection
        		// tinted and outlined. The CLEAR paints then erase both preview frames before
        		// their outlines go on, and the handles are drawn last so they sit on top. The
        		// whole layer is then drawn over the image.
        		mTempBitmap.eraseColor(Color.TRANSPARENT);

        		mTempCanvas.drawColor(Color.parseColor("#554580e0"));
        		mTempCanvas.drawRect(mClipRect, clipRectPaint);
                mTempCanvas.drawRect(mClipRect, strokePaint);

                mTempCanvas.drawRect(mPortraitClipRect, portraitClipRectPaint);
                mTempCanvas.drawRect(mPortraitClipRect, innerStrokePaint);

                mTempCanvas.drawRect(mLandscapeClipRect, landscapeClipRectPaint);
                mTempCanvas.drawRect(mLandscapeClipRect, innerStrokePaint);

                mTempCanvas.drawRect(mSideRectLeft, sideRectPaint);
                mTempCanvas.drawRect(mSideRectTop, sideRectPaint);
                mTempCanvas.drawRect(mSideRectRight, sideRectPaint);
                mTempCanvas.drawRect(mSideRectBottom, sideRectPaint);

                canvas.drawBitmap(mTempBitmap, 0, 0, null);
        }
    }

    /**
     * Returns the live rect, so a caller that changes it changes the view's layout state.
     */
    public RectF getImageRect()
    {
    	return mImageRect;
    }

    /**
     * Returns the live selection; changing it bypasses fixClipRect until the next touch or draw.
     */
    public RectF getClipRect()
    {
    	return mClipRect;
    }

    /**
     * Takes effect only while mInitClipRect is false, so it must be called before the first draw.
     * Both rects are given as origin plus size in view pixels.
     */
    public void setSavedClipRect(float clipRectX, float clipRectY, float clipRectWidth, float clipRectHeight, float oldImageX, float oldImageY, float oldImageWidth, float oldImageHeight)
	{
    	mSavedClipRect = new RectF();
    	mSavedClipRect.left = clipRectX;
    	mSavedClipRect.top = clipRectY;
    	mSavedClipRect.right = clipRectX + clipRectWidth;
    	mSavedClipRect.bottom = clipRectY + clipRectHeight;

    	mOldImageRect = new RectF();
    	mOldImageRect.left = oldImageX;
    	mOldImageRect.top = oldImageY;
    	mOldImageRect.right = oldImageX + oldImageWidth;
    	mOldImageRect.bottom = oldImageY + oldImageHeight;
    }

    /**
     * Maps mClipRect from view coordinates to the drawable's intrinsic pixels. Example: an
     * intrinsic width of 2000 over an image rect width of 1000 gives scaleX = 2, so a clip left of 300
     * with an image left of 0 becomes 600.
     */
    public RectF getFinalRect()
	{
		RectF finalRect = new RectF();
		finalRect.set(mClipRect);
		
		float w = finalRect.width();
		float h = finalRect.height();

		Drawable selectedImage = getDrawable();
		float fw = selectedImage.getIntrinsicWidth();
		float fh = selectedImage.getIntrinsicHeight();
		
		float scaleX = fw/mImageRect.width();
		float scaleY = fh/mImageRect.height();

		finalRect.left = (finalRect.left - mImageRect.left)*scaleX;
		finalRect.top = (finalRect.top - mImageRect.top)*scaleY;
		finalRect.right = finalRect.left + w*scaleX;
		finalRect.bottom = finalRect.top + h*scaleY;

		return finalRect;
	}

	/**
	 * Repeats the portrait-frame geometry of updateInnerRects in drawable pixels: the full height
	 * of the final rect, a width of height*mDeviceRatio, centred horizontally.
	 */
	public RectF getPortraitFinalRect()
	{
		RectF finalRect = getFinalRect();

		RectF finalPortraitRect = new RectF();
		finalPortraitRect.top = finalRect.top;
		finalPortraitRect.bottom = finalRect.bottom;
		float h = finalPortraitRect.bottom - finalPortraitRect.top;
		float w = h*mDeviceRatio;
		float cx = (finalRect.width() - w)/2.0f;
		finalPortraitRect.left = finalRect.left + cx;
		finalPortraitRect.right = finalPortraitRect.left + w;

		return finalPortraitRect;
	}

	/**
	 * Swaps the portrait width and height and centres the result on both axes of the final rect.
	 */
	public RectF getLandscapeFinalRect()
	{
		RectF finalRect = getFinalRect();
		RectF finalPortraitRect = getPortraitFinalRect();

		RectF finalLandscapeRect = new RectF();
		float w = finalPortraitRect.height();
		float h = finalPortraitRect.width();
		float cx = (finalRect.width() - w)/2.0f;
		finalLandscapeRect.left = finalRect.left + cx;
		finalLandscapeRect.right = finalLandscapeRect.left + w;
		float cy = (finalRect.height() - h)/2.0f;
		finalLandscapeRect.top = finalRect.top + cy;
		finalLandscapeRect.bottom = finalLandscapeRect.top + h;

		return finalLandscapeRect;
	}
	
    /**
     * A square test: both axis distances must be strictly less than radius.
     */
    private static boolean near(float firstX, float firstY, float secondX, float secondY, float radius)
    {
    	float dx = Math.abs(firstX - secondX);
    	float dy = Math.abs(firstY - secondY);

    	return dx < radius && dy < radius;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
    	int action = event.getAction();
        // ACTION_MASK strips the pointer-index bits, so the switch matches only the base action.
        action &= MotionEvent.ACTION_MASK;

        float currentX = event.getX();
        float currentY = event.getY();
        
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
            {
                // Handles are tested in the order left, top, right, bottom and the first hit wins;
                // a touch anywhere else, even outside the selection, moves it.
                if(near(mSideRectLeft.centerX(), mSideRectLeft.centerY(), currentX, currentY, SIDE_RECT_TOUCH_RADIUS))
                {
                    mTouchMode = TOUCH_MODE_EXPAND;
                    mExpandSide = EXPAND_LEFT;
                }
                else if(near(mSideRectTop.centerX(), mSideRectTop.centerY(), currentX, currentY, SIDE_RECT_TOUCH_RADIUS))
                {
                    mTouchMode = TOUCH_MODE_EXPAND;
                    mExpandSide = EXPAND_TOP;
                }
                else if(near(mSideRectRight.centerX(), mSideRectRight.centerY(), currentX, currentY, SIDE_RECT_TOUCH_RADIUS))
                {
                    mTouchMode = TOUCH_MODE_EXPAND;
                    mExpandSide = EXPAND_RIGHT;
                }
                else if(near(mSideRectBottom.centerX(), mSideRectBottom.centerY(), currentX, currentY, SIDE_RECT_TOUCH_RADIUS))
                {
                    mTouchMode = TOUCH_MODE_EXPAND;
                    mExpandSide = EXPAND_BOTTOM;
                }
                else
                {
                    mTouchMode = TOUCH_MODE_MOVE;
                }

                mPrevX = currentX;
                mPrevY = currentY;
                return true;
            }

            case MotionEvent.ACTION_MOVE:
            {
                float deltaX = currentX - mPrevX;
                float deltaY = currentY - mPrevY;

                if(mTouchMode == TOUCH_MODE_EXPAND)
                {
                    switch(mExpandSide)
                    {
                        // Moving a side edge changes the width; the height is then recomputed from
                        // the ratio and changed equally above and below. Example: with ratio 1.5,
                        // a width of 660 gives h = 440; from a height of 400, cy = 20, so the top
                        // moves up 20 and the bottom down 20.
                        case EXPAND_LEFT:
                        {
                            mClipRect.left += deltaX;
                            fixClipRect();
                            float h = mClipRect.width()/mWallpaperRatio;
                            float cy = (h - mClipRect.height())/2.0f;
                            mClipRect.top -= cy;
                            mClipRect.bottom += cy;
                            break;
                        }
                        // Moving the top or bottom edge changes the height; the width follows the
                        // ratio and changes equally on both sides.
                        case EXPAND_TOP:
                        {
                            mClipRect.top += deltaY;
                            fixClipRect();
                            float w = mClipRect.height()*mWallpaperRatio;
                            float cx = (w - mClipRect.width())/2.0f;
                            mClipRect.left -= cx;
                            mClipRect.right += cx;
                            break;
                        }
                        case EXPAND_RIGHT:
                        {
                            mClipRect.right += deltaX;
                            fixClipRect();
                            float h = mClipRect.width()/mWallpaperRatio;
                            float cy = (h - mClipRect.height())/2.0f;
                            mClipRect.top -= cy;
                            mClipRect.bottom += cy;
                            break;
                        }
                        case EXPAND_BOTTOM:
                        {
                            mClipRect.bottom += deltaY;
                            fixClipRect();
                            float w = mClipRect.height()*mWallpaperRatio;
                            float cx = (w - mClipRect.width())/2.0f;
                            mClipRect.left -= cx;
                            mClipRect.right += cx;
                            break;
                        }
                    }
                }
                else if(mTouchMode == TOUCH_MODE_MOVE)
                {
                    mClipRect.left += deltaX;
                    mClipRect.right += deltaX;
                    mClipRect.top += deltaY;
                    mClipRect.bottom += deltaY;
                }

                // A final clamp for both modes, which also moves the frames and handles before the
                // redraw.
                fixClipRect();

                mPrevX = currentX;
                mPrevY = currentY;

                invalidate();
                return true;
            }

            case MotionEvent.ACTION_CANCEL:
            {
                mExpandSide = EXPAND_NONE;
                mTouchMode = TOUCH_MODE_NONE;
                return true;
            }

            case MotionEvent.ACTION_UP:
            {
                // Each finished gesture adds to the shared click counter that GalleryActivity uses
                // to pace its interstitial ads; a cancelled gesture does not count.
                Const.CLICKS++;

                mExpandSide = EXPAND_NONE;
                mTouchMode = TOUCH_MODE_NONE;
                return true;
            }
        }
        // Other actions, such as secondary pointers, are not consumed.
        return false;
    }

    /**
     * Keeps the selection covering the same part of the image when the view resizes. It saves the
     * old image rect, recomputes the layout, and rescales the selection with the same
     * relative-offset method as initClipRect, using the width ratio for both axes.
     */
    public void onSizeChanged (int w, int h, int oldw, int oldh)
	{
    	super.onSizeChanged(w, h, oldw, oldh);

    	RectF oldImageRect = new RectF();
    	oldImageRect.set(mImageRect);

    	mInitImageRect = false;
    	initImageRect();

		float ratio = mImageRect.width() / oldImageRect.width();

		float clipRectWidth = mClipRect.width()*ratio;
		float clipRectHeight = mClipRect.height()*ratio;
		
		mClipRect.left -= oldImageRect.left;
		mClipRect.top -= oldImageRect.top;
		
		mClipRect.left *= ratio;
		mClipRect.top *= ratio;
		
		mClipRect.left += mImageRect.left;
		mClipRect.top += mImageRect.top;
		
		mClipRect.right = mClipRect.left + clipRectWidth;
		mClipRect.bottom = mClipRect.top + clipRectHeight;

		fixClipRect();

	}

	/**
	 * Normalises mClipRect in a fixed order: minimum width, then horizontal clamp, then vertical
	 * clamp, then updateInnerRects. Example of the first step: with ratio 2 and an 80x40
	 * selection, cx = 10 and cy = (50-40)/2 = 5, which gives 100x50 about the same centre.
	 */
	private void fixClipRect()
	{
		if(mClipRect.width() < MIN_WALLPAPER_WIDTH)
		{
			float cx = (MIN_WALLPAPER_WIDTH - mClipRect.width())/2.0f;
			float cy = (MIN_WALLPAPER_WIDTH/mWallpaperRatio - mClipRect.height())/2.0f;
			mClipRect.left -= cx;
			mClipRect.right += cx;
			mClipRect.top -= cy;
			mClipRect.bottom += cy;
		}
		// Records whether the left edge was pushed in, so the right-edge step knows the selection
		// already touches the image's left side.
		boolean recalcXLeft = false;
		if(mClipRect.left < mImageRect.left)
		{
			float w = mClipRect.width();
			mClipRect.left = mImageRect.left;
			mClipRect.right = mImageRect.left + w;

			recalcXLeft = true;
		}
		
		if(mClipRect.right > mImageRect.right)
		{
			float w = mClipRect.width();
			
			mClipRect.right = mImageRect.right;
			// If the left edge was already clamped, or the rect is wider than the image, its width
			// becomes the image width, and the height is trimmed symmetrically in the else branch.
			if(!recalcXLeft && w <= mImageRect.width())
				mClipRect.left = mImageRect.right - w;
			else
			{
				// Clipped on both sides: shrink the height to keep the wallpaper ratio
				mClipRect.left = mImageRect.left;
				float w2 = mClipRect.width();
				float h = (mClipRect.height() - w2/mWallpaperRatio)/2.0f;
				mClipRect.top += h;
				mClipRect.bottom -= h;
			}
		}
		
		// Does the same for the top edge so the bottom-edge step can tell that both vertical sides
		// are pinned.
		boolean recalcYTop = false;
		if(mClipRect.top < mImageRect.top)
		{
			float h = mClipRect.height();
			mClipRect.top = mImageRect.top;
			mClipRect.bottom = mImageRect.top + h;

			recalcYTop = true;
		}
		
		if(mClipRect.bottom > mImageRect.bottom)
		{
			float h = mClipRect.height();

			mClipRect.bottom = mImageRect.bottom;
			if(!recalcYTop && h <= mImageRect.height())
				mClipRect.top = mImageRect.bottom - h;
			else
			{
				// Clipped at top and bottom: shrink the width to keep the wallpaper ratio
				mClipRect.top = mImageRect.top;
				float h2 = mClipRect.height();
				float w = (mClipRect.width() - h2*mWallpaperRatio)/2.0f;
				mClipRect.left += w;
				mClipRect.right -= w;
			}
		}

		// Keeps the preview frames and handles in step with the clamped selection.
		updateInnerRects();
	}

}
