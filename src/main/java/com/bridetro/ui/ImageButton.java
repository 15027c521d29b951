/*
 * Wraps one mb object inside the onurdkghe base. Each full constructor sizes the base with setWH,
 * places mb at a position given as percentages of mnwidth and mnheight, registers it with
 * addImageButton, and routes its clicks to the caller's NormalCallBack. The other methods pass
 * motion, frame animation, image swaps, visibility and offsets straight to mb. After the
 * Context-only constructor mb is null, so those calls throw a NullPointerException.
 */
package com.bridetro.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bridetro.util.NormalCallBack;

public class ImageButton extends onurdkghe {
	
	/**
	 * Starts false and changes only in hide and show. It is never read back from mb.
	 */
	boolean isVisiable;

	uv mb;
	public ImageButton(Context context) {
		super(context);
	}
	public ImageButton(Context context, String fileName,final NormalCallBack callback,float x,float y,int landscapeWidth,int landscapeHeight) {   //按钮实例化
		super(context);
		this.setWH(landscapeWidth, landscapeHeight);
		// x and y are percentages: with mnwidth 800 and x 25, mb is placed at 800 * 25 / 100 =
		// 200. setWH runs before mnwidth and mnheight are read.
		mb = new uv(context, fileName, mnwidth * x / 100, mnheight
				* y / 100);
		this.addImageButton(mb);
		// The callback is not checked for null here. A null callback fails only when a click
		// fires.
		mb.setOnClickListen(new s() { //设置点击事件
			@Override
			public void onclick() {
				callback.doCallBack();
			}
		});
	}
	/**
	 * Works like the file-name constructor, but takes a Bitmap and passes isAutoScale on to mb.
	 */
	public ImageButton(Context context, Bitmap bitmap,final NormalCallBack callback,float x,float y,int landscapeWidth,int landscapeHeight,boolean isAutoScale) {   //按钮实例化
		super(context);
		this.setWH(landscapeWidth, landscapeHeight);
		mb = new uv(context, bitmap, mnwidth * x / 100, mnheight
				* y / 100,isAutoScale);
		this.addImageButton(mb);
		mb.setOnClickListen(new s() {
			@Override
			public void onclick() {
				callback.doCallBack();
			}
		});
	}
	
	public void stopMoveAction(){
		mb.stopMoveAciton();
	}
	
	public void resumeMoveAction(){
		mb.resumeMoveAciton();
	}
	
	/**
	 * 执行移动动作
	 * @param actionType
	 * @param protime
	 * @param callback
	 */
	public void runActionMove(qgaw actionType, int protime,NormalCallBack callback){
		mb.actionMove(actionType, protime, callback);
	}
	
	/**
	 * 执行逐帧动画
	 * @param aniBmp Bitmap Array
	 * @param isLoop
	 */
	public void runAcitonAnimation(final Bitmap[] aniBmp,final boolean isLoop){
		mb.animationAction(aniBmp, isLoop);
	}
	
	/**
	 * 替换按钮的图片
	 * @param bitmap
	 */
	public void changeImage(final Bitmap bitmap){
		mb.changeImage(bitmap);
	}
	
	public boolean isVisiable() {
		return isVisiable;
	}

	public void hide(){
		isVisiable = false;
		mb.setVisiable(false);
	}
	
	public void show(){
		isVisiable = true;
		mb.setVisiable(true);
	}
	
	
	public void setPy(int py){
		mb.setfreqodjY(py);
	}
	public void setPx(int px){
		mb.setfreqodjX(px);
	}
	public float getX(){
		return this.mb.x;
	}
	public float getY(){
		return this.mb.y;
	}
}
