/*
 * Stops an app bar fling that is still running when a touch sequence is cancelled by one
 * particular event. The behavior lets the superclass decide interception first. It then reaches
 * the inherited private scroller field by reflection, aborts the scroller if it is unfinished, and
 * returns the superclass's decision unchanged.
 */
package com.daltato.widget.view.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * 去除抖动的方式之一
 * 拦截事件时，若收到坐标为0且无metaState的MotionEvent.ACTION_CANCEL事件（从其他界面接收事件时会传递该事件），
 * 则通过反射终止Behavior中尚未结束的scroller滚动
 */
class JitterAppBarLayout : AppBarLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getBehavior() = object : Behavior() {
        override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
            val intercepted = super.onInterceptTouchEvent(parent, child, ev)
            if (ev.action == MotionEvent.ACTION_CANCEL &&
                ev.x == 0F &&
                ev.y == 0F &&
                ev.metaState == 0
            ) {
                //视为从其他界面返回的事件，终止上次fling尚未结束的滚动
                try {
                    // The field is looked up three superclass levels above this anonymous class.
                    // If it is not declared there, the exception is caught and printed and event
                    // handling goes on as usual.
                    javaClass.superclass?.superclass?.superclass?.getDeclaredField("scroller")?.also {
                        it.isAccessible = true
                        val scrollerObj = it.get(this)
                        val scroller = scrollerObj as? OverScroller
                        // A null field value or a non-OverScroller object gives null here, which
                        // is not false, so the abort is skipped.
                        if (scroller?.isFinished == false) {
                            scroller.abortAnimation()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return intercepted
        }
    }
}
