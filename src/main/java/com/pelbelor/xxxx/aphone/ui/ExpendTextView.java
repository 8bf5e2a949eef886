/*
 * Shows text cut to a set number of lines with an end ellipsis, and animates between that
 * collapsed height and the full line count when the text view or an optional separate click view
 * is tapped. A global-layout listener reads the full line count once per text, collapses the view
 * and creates the Handler. A click starts a background thread that sends one line count every 20
 * ms to that Handler, which applies it on the UI thread and flips the expand state at either end.
 * The value from setExpendMaxLines is only used if it is set before that first layout.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class ExpendTextView extends TextView {
	/**
	 * Collapsed line count of this instance, set by setExpendMaxLines.
	 */
	private int collapsedLines = 1;
	private Handler handler;
	/**
	 * Set after the first layout that shows more than one line, so the listener measures each text
	 * only once; setText clears it.
	 */
	public boolean layoutDone = false;
	// 展开、收起的点击view，为NULL时只有整个textView响应点击
	private View expendClickView;
	/**
	 * Full line count, read in the layout listener while max lines is still unbounded; it is the
	 * upper end of the animation.
	 */
	private int totalLines = 0;
	/**
	 * 0 means the text is not collapsible, 1 collapsed, 2 expanded; startAnimation does nothing in
	 * state 0.
	 */
	private int expandState = 0;

	public ExpendTextView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		initLayoutListener();
	}

	public ExpendTextView(Context paramContext) {
		super(paramContext);
		initLayoutListener();
	}

	public ExpendTextView(Context paramContext, AttributeSet paramAttributeSet,
			int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		initLayoutListener();
	}

	/**
	 * Expands when collapsed and collapses when expanded, changing max lines by one per message.
	 * With collapsedLines 2 and totalLines 5, expanding sends 3, 4, 5 and then 6, and the Handler
	 * sets state 2 when it sees 5. Collapsing sends 4, 3, 2, and the Handler sets state 1 when it
	 * sees 2.
	 */
	private void startAnimation() {
		if (expandState == 1) {
			new Thread() {
				@Override
				public void run() {
					int i = ExpendTextView.this.collapsedLines;
					while (true) {
						if (i > ExpendTextView.this.totalLines)
							return;
						Message localMessage = new Message();
						localMessage.what = i + 1;
						ExpendTextView.this.handler.sendMessage(localMessage);
						// The 20 ms sleep sets the pace of the animation; an interrupt is only
						// printed and the loop goes on.
						try {
							Thread.sleep(20L);
						} catch (InterruptedException localInterruptedException) {
							localInterruptedException.printStackTrace();
						}
						i++;
					}
				}
			}.start();
		} else if (expandState == 2) {
			new Thread() {
				@Override
				public void run() {
					int i = ExpendTextView.this.totalLines;
					while (true) {
						if (i <= ExpendTextView.this.collapsedLines)
							return;
						Message localMessage = new Message();
						localMessage.what = i - 1;
						ExpendTextView.this.handler.sendMessage(localMessage);
						try {
							Thread.sleep(20L);
						} catch (InterruptedException localInterruptedException) {
							localInterruptedException.printStackTrace();
						}
						i--;
					}
				}
			}.start();
		}
	}

	/**
	 * The text view always gets a click listener, so tapping the text toggles it; a given click
	 * view gets the same action as well.
	 */
	private void bindClickListeners() {
		if (expendClickView != null)
			this.expendClickView.setOnClickListener(new OnClickListener() {
				public void onClick(View paramView) {
					ExpendTextView.this.startAnimation();
				}
			});
		ExpendTextView.this.setOnClickListener(new OnClickListener() {
			public void onClick(View paramView) {
				ExpendTextView.this.startAnimation();
			}
		});
	}

	private void initHandler() {
		this.handler = new Handler() {
			public void handleMessage(Message paramMessage) {
				super.handleMessage(paramMessage);
				// what carries the new max line count, not a message type.
				int i = paramMessage.what;
				ExpendTextView.this.setMaxLines(i);
				ExpendTextView.this.postInvalidate();
				// Reaching either end sets the state, so the next tap goes the other way; the
				// click view's selected flag is true only while the text is expanded.
				if (i == ExpendTextView.this.collapsedLines) {
					expandState = 1;
					if (ExpendTextView.this.expendClickView != null)
						ExpendTextView.this.expendClickView.setSelected(false);
				} else {
					if (i == totalLines) {
						ExpendTextView.this.expandState = 2;
						if (ExpendTextView.this.expendClickView != null)
							ExpendTextView.this.expendClickView.setSelected(true);
					}
				}
			}
		};
	}

	public void initLayoutListener() {
		getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Single-line text returns without setting layoutDone, so the check runs
						// again on later layouts until a longer text arrives.
						if ((getLineCount() <= 1) || ExpendTextView.this.layoutDone)
							return;
						ExpendTextView.this.totalLines = ExpendTextView.this
								.getLineCount();
						// Only text longer than the collapsed count is cut. The click view is
						// shown, unless it is this view, and the Handler is created here, so
						// clicks before this point do nothing.
						if (ExpendTextView.this.totalLines > ExpendTextView.this.collapsedLines) {
							ExpendTextView.this
									.setMaxLines(ExpendTextView.this.collapsedLines);
							ExpendTextView.this.expandState = 1;
							if (expendClickView != null
									&& expendClickView != ExpendTextView.this) {
								ExpendTextView.this.expendClickView
										.setVisibility(View.VISIBLE);
								ExpendTextView.this.expendClickView
										.setSelected(false);
							}
							setEllipsize(TextUtils.TruncateAt.END);

							initHandler();
						} else {
							// Text that fits in collapsedLines stays fully shown, and the click
							// view is made invisible but keeps its space.
							ExpendTextView.this.expandState = 0;
							if (expendClickView != null
									&& expendClickView != ExpendTextView.this) {
								ExpendTextView.this.expendClickView
										.setVisibility(View.INVISIBLE);
							}
						}
						ExpendTextView.this.layoutDone = true;
					}
				});
	}

	public void setExpendClickView(View paramView) {
		this.expendClickView = paramView;
		bindClickListeners();
	}

	/**
	 * Passing false removes the line limit and hides the click view; passing true does nothing.
	 */
	public void setExpendEnabled(boolean paramBoolean) {
		if (!paramBoolean) {
			ExpendTextView.this.setMaxLines(Integer.MAX_VALUE);
			if ((this.expendClickView != null)
					&& (this.expendClickView != this)) {
				this.expendClickView.setVisibility(View.INVISIBLE);
			}
			postInvalidate();
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		// After a new text, clearing layoutDone and lifting the line limit lets the next global
		// layout count the new text's full lines and collapse it again.
		if (layoutDone) {
			layoutDone = false;
			expandState = 0;
			setMaxLines(Integer.MAX_VALUE);
		}
	}

	/**
	 * Read by the layout listener and the animation threads; it must be set before the first
	 * layout with text to take effect.
	 */
	public void setExpendMaxLines(int paramInt) {
		collapsedLines = paramInt;
	}
}
