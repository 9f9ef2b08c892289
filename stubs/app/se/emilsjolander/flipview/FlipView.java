// Stand-in for FlipView of the se.emilsjolander flipview library (not served by Maven): it shows
// the adapter's current page, turns to the next page on a drag to the left and to the previous
// on a drag to the right (or on flipTo/smoothFlipTo), and tells the flip listener. The page
// beyond is shown beneath while the top page is dragged or peeks.
package se.emilsjolander.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public class FlipView extends FrameLayout {

	public interface OnFlipListener {
		public void onFlippedToPage(FlipView v, int position, long id);
	}

	public interface OnOverFlipListener {
		public void onOverFlip(FlipView v, OverFlipMode mode,
				boolean overFlippingPrevious, float overFlipDistance,
				float flipDistancePerPage);
	}

	private static final int PEAK_DURATION = 300, PEAK_PAUSE = 1500;

	private ListAdapter mAdapter;
	private int mCurrentPage = -1, mUnderPage = -1;
	private View mCurrentView, mUnderView, mEmptyView;
	private OverFlipMode mOverFlipMode = OverFlipMode.GLOW;
	private OnFlipListener mOnFlipListener;
	private OnOverFlipListener mOnOverFlipListener;
	private final int mTouchSlop;
	private float mDownX, mDownY;
	private boolean mDragging, mPeaking, mPeakOnce;

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataSetChanged();
		}

		@Override
		public void onInvalidated() {
			dataSetChanged();
		}
	};

	public FlipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null)
			mAdapter.unregisterDataSetObserver(mDataObserver);
		mAdapter = adapter;
		if (mAdapter != null)
			mAdapter.registerDataSetObserver(mDataObserver);
		mCurrentPage = -1;
		dataSetChanged();
	}

	public void setOnFlipListener(OnFlipListener listener) {
		mOnFlipListener = listener;
	}

	public void setOnOverFlipListener(OnOverFlipListener listener) {
		mOnOverFlipListener = listener;
	}

	public void setOverFlipMode(OverFlipMode mode) {
		mOverFlipMode = mode;
	}

	public void setEmptyView(View emptyView) {
		mEmptyView = emptyView;
		updateEmptyView();
	}

	/** Shows the page at once; an index outside the adapter throws. */
	public void flipTo(int page) {
		if (mAdapter == null || page < 0 || page >= mAdapter.getCount())
			throw new IllegalArgumentException("That page does not exist");
		stopPeak();
		showPage(page);
	}

	/** Like flipTo, the new page sliding in from the side it lies on. */
	public void smoothFlipTo(int page) {
		int from = mCurrentPage;
		flipTo(page);
		if (page != from) {
			// Pages slide sideways in this stub. The flipview library instead folds the page over
			// with an animated 3D flip, so any look or timing checked against this stub says
			// nothing about the real view.
			mCurrentView.setTranslationX(page > from ? getWidth() : -getWidth());
			mCurrentView.animate().translationX(0).setDuration(PEAK_DURATION);
		}
	}

	/** Pulls the top page aside to show the next one beneath; once false repeats it until the first touch. */
	public void peakNext(boolean once) {
		mPeaking = true;
		mPeakOnce = once;
		post(mPeakRunnable);
	}

	private final Runnable mPeakRunnable = new Runnable() {
		@Override
		public void run() {
			if (!mPeaking || mCurrentView == null || mCurrentPage + 1 >= mAdapter.getCount()) {
				mPeaking = false;
				return;
			}
			final View top = mCurrentView;
			showUnder(mCurrentPage + 1);
			top.animate().translationX(-getWidth() / 3f).setDuration(PEAK_DURATION).withEndAction(new Runnable() {
				@Override
				public void run() {
					top.animate().translationX(0).setDuration(PEAK_DURATION).withEndAction(new Runnable() {
						@Override
						public void run() {
							removeUnder();
							if (mPeaking && !mPeakOnce)
								postDelayed(mPeakRunnable, PEAK_PAUSE);
							else
								mPeaking = false;
						}
					});
				}
			});
		}
	};

	private void stopPeak() {
		if (!mPeaking)
			return;
		mPeaking = false;
		removeCallbacks(mPeakRunnable);
		if (mCurrentView != null) {
			mCurrentView.animate().cancel();
			mCurrentView.setTranslationX(0);
		}
		removeUnder();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			stopPeak();
			mDownX = ev.getX();
			mDownY = ev.getY();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY))
				mDragging = true;
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mCurrentView == null)
			return false;
		float dx = ev.getX() - mDownX;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			stopPeak();
			mDownX = ev.getX();
			mDownY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(dx) > mTouchSlop)
				mDragging = true;
			if (mDragging)
				drag(dx);
			break;
		case MotionEvent.ACTION_UP:
			if (mDragging)
				release(dx);
			mDragging = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			mCurrentView.setTranslationX(0);
			removeUnder();
			mDragging = false;
			break;
		}
		return true;
	}

	private void drag(float dx) {
		int page = dx < 0 ? mCurrentPage + 1 : mCurrentPage - 1;
		if (page < 0 || page >= mAdapter.getCount()) {
			removeUnder();
			// In this stub, GLOW only holds the page still and draws nothing, while the flipview
			// library draws an edge glow. RUBBER_BAND moves the page a third of the drag, e.g. 90
			// px for a 270 px drag.
			mCurrentView.setTranslationX(mOverFlipMode == OverFlipMode.RUBBER_BAND ? dx / 3 : 0);
			if (mOnOverFlipListener != null)
				mOnOverFlipListener.onOverFlip(this, mOverFlipMode, dx > 0, Math.abs(dx), getWidth());
			return;
		}
		showUnder(page);
		mCurrentView.setTranslationX(dx);
	}

	private void release(float dx) {
		int page = dx < 0 ? mCurrentPage + 1 : mCurrentPage - 1;
		if (Math.abs(dx) > getWidth() / 4f && page >= 0 && page < mAdapter.getCount()) {
			showPage(page);
		} else {
			mCurrentView.animate().translationX(0).setDuration(PEAK_DURATION);
			removeUnder();
		}
	}

	private void showUnder(int page) {
		if (mUnderView != null && mUnderPage == page)
			return;
		removeUnder();
		mUnderPage = page;
		mUnderView = mAdapter.getView(page, null, this);
		addView(mUnderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private void removeUnder() {
		if (mUnderView != null)
			removeView(mUnderView);
		mUnderView = null;
		mUnderPage = -1;
	}

	private void showPage(int page) {
		View old = mCurrentView;
		if (mUnderView != null && mUnderPage == page) {
			mCurrentView = mUnderView;
			mUnderView = null;
			mUnderPage = -1;
		} else {
			removeUnder();
			mCurrentView = mAdapter.getView(page, null, this);
			addView(mCurrentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		if (old != null)
			removeView(old);
		mCurrentView.setTranslationX(0);
		boolean changed = page != mCurrentPage;
		mCurrentPage = page;
		if (changed && mOnFlipListener != null)
			mOnFlipListener.onFlippedToPage(this, page, mAdapter.getItemId(page));
	}

	private void dataSetChanged() {
		stopPeak();
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		if (count == 0) {
			removeAllViews();
			mCurrentView = null;
			mUnderView = null;
			mCurrentPage = -1;
		} else {
			int page = Math.min(Math.max(mCurrentPage, 0), count - 1);
			removeUnder();
			if (mCurrentView != null)
				removeView(mCurrentView);
			mCurrentView = null;
			showPage(page);
		}
		updateEmptyView();
	}

	private void updateEmptyView() {
		if (mEmptyView != null)
			mEmptyView.setVisibility(mCurrentView == null ? View.VISIBLE : View.GONE);
		setVisibility(mCurrentView == null && mEmptyView != null ? View.GONE : View.VISIBLE);
	}
}
