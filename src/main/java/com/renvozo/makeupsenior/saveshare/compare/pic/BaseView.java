/*
 * Abstract RelativeLayout used as a PosterElement: it holds the MetaInfo that getMetaInfo returns,
 * while prepare and release do nothing.
 */
package com.renvozo.makeupsenior.saveshare.compare.pic;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class BaseView extends RelativeLayout implements PosterElement
{
	
	public MetaInfo metaInfo;
	
	public BaseView(Context context)
	{
		super(context);
	}
	
	public BaseView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public BaseView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	public void prepare()
	{
		
	}
	
	@Override
	public void release()
	{
		
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		// Exceptions from drawing this view or its children are printed and swallowed, so one
		// failing element does not end the draw pass.
		try
		{
			super.draw(canvas);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public MetaInfo getMetaInfo()
	{
		return metaInfo;
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}
	
	public void setMetaInfo(MetaInfo metaInfo)
	{
		this.metaInfo = metaInfo;
	}
	
}
