/*
 * Demo screen that wires buttons to the YJSDKManager singleton: redeeming a code through
 * AdcsdkManager, a test payment, banner, interstitial-style and video ads, and a more-games entry.
 * onCreate sets the layout, starts and initializes the SDK, binds the buttons in initUi, then
 * schedules a delayed order query. orderQueryAward turns each successful result of that query into
 * an item toast. The start, resume, pause, stop and destroy callbacks, new intents, activity
 * results and the back key are all passed on to the SDK.
 */
package com.example.amyyjtoolsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wpp.yjtool.util.QDSDKPay;
import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.dhm.AdcCallBack;
import com.wpp.yjtool.util.dhm.AdcsdkManager;
import com.wpp.yjtool.util.tool.YJSDKManager;
import com.wpp.yjtool.util.tool.interfac.ExitGameInterface;
import com.wpp.yjtool.util.tool.interfac.PaySuccessInterface;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	
	/**
	 * Redeem code that initUi copies into the input field; being public static, any value assigned
	 * to it before initUi runs is what the user sees first.
	 */
	public static String dhm="rd8qh9bemjea";
	
	/**
	 * Kept as a field because the redeem click listener reads its text later, at click time.
	 */
	EditText et;
	/**
	 * Number of successful payments in this activity instance; it starts at 0 and is lost whenever
	 * the activity is recreated.
	 */
	int gooditemnum=0;
	/**
	 * Looks up views by id, so it must run after setContentView; a missing id makes findViewById
	 * return null and the next call on it throw.
	 */
	public void initUi(){
		
		et=findViewById(com.tyksdk.zmdemo.R.id.button1);
		et.setText(dhm);
		
		
		Button redeemButton = findViewById(com.tyksdk.zmdemo.R.id.editText1);
		redeemButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				
				// Read at click time, so whatever the user typed replaces the prefilled code.
				String dhmov=et.getText().toString();
				
				AdcsdkManager.getInstane().awardByADC(dhmov, new AdcCallBack() {
					@Override
					public void onResult(int code, String msg) {
						// A code of 0 means the redemption succeeded; any other code is shown
						// together with its message.
						if(code==0){
							Toast.makeText(MainActivity.this, "兑换成功发放道具",Toast.LENGTH_LONG).show();
						}else{
							Toast.makeText(MainActivity.this, "兑换失败code:" + code +",msg:" + msg, Toast.LENGTH_LONG).show();
						}
					}
				});
				
				
			}
		});
		
		
		
		
		Button payButton=findViewById(com.tyksdk.zmdemo.R.id.textView333);
		payButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Only the success callback changes state; failure and cancel just toast and log.
				YJSDKManager.getInstance().pay(0, 1.0f, "道具1", new PaySuccessInterface() {
					
					@Override
					public void doPaySuccess(int awardtyp) {
						YJSDKManager.getInstance().toastShow("支付成功发放道具");
						System.out.println("支付成功发放道具");
						gooditemnum++;
						
						// The count is turned into a String first because TextView.setText(int)
						// would treat the number as a string resource id; after two successful
						// payments the view shows "2".
						TextView tv=findViewById(com.tyksdk.zmdemo.R.id.button4);
						tv.setText(""+gooditemnum);
						
					}
					
					@Override
					public void doPayFalse(int awardtyp) {
						YJSDKManager.getInstance().toastShow("支付失败");
						System.out.println("支付失败");
					}
					
					@Override
					public void doPayCancel(int awardtyp) {
						YJSDKManager.getInstance().toastShow("支付取消");
						System.out.println("支付取消");
					}
				});
				
			}
		});
		
		Button bannerButton=findViewById(com.tyksdk.zmdemo.R.id.buttonyi);
		bannerButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				
				// All banner callbacks are empty, so banner events have no effect here.
				YJSDKManager.getInstance().showBannerAd(new AdAllCallBackListener() {
					
					@Override
					public void onVideoPlayComplete() {
						
					}
					
					@Override
					public void onAdShow() {
						
					}
					
					@Override
					public void onAdReady() {
						
					}
					
					@Override
					public void onAdFailed(String arg0) {
						
					}
					
					@Override
					public void onAdClose() {
						
					}
					
					@Override
					public void onAdClick() {
						
					}
				});
				
			}
		});
		
		
		
		Button bt3=findViewById(com.tyksdk.zmdemo.R.id.button3);
		
		bt3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Only show, failure, close and click are logged; nothing in this listener grants
				// an item.
				YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
					
					@Override
					public void onVideoPlayComplete() {
						
					}
					
					@Override
					public void onAdShow() {
						
						System.out.println("这里是展示广告成功的方法");
						
						
						
						
					}
					
					@Override
					public void onAdReady() {
					}
					
					@Override
					public void onAdFailed(String arg0) {
						System.out.println("这里是加载失败的方法");
					}
					
					@Override
					public void onAdClose() {
						System.out.println("这里是关闭广告的方法");
					}
					
					@Override
					public void onAdClick() {
						System.out.println("点击广告的方法，一般在这里点击广告的时候发放道具");
						
					}
				});
				
				
			
			}
		});
		
		
		Button btjl=findViewById(com.tyksdk.zmdemo.R.id.button5);
		btjl.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				
				YJSDKManager.getInstance().showVideoAd(new AdAllCallBackListener() {
					
					@Override
					public void onVideoPlayComplete() {
						
						System.out.println("一般在这里播放完毕发放道具");
					}
					
					
					@Override
					public void onAdShow() {
						
					}
					
					@Override
					public void onAdReady() {
						
					}
					
					@Override
					public void onAdFailed(String arg0) {
						System.out.println("视频失败");
					}
					
					@Override
					public void onAdClose() {
						System.out.println("视频关闭");
					}
					
					@Override
					public void onAdClick() {
						System.out.println("点击视频");
					}
				});
				
				
			}
		});
		
		
		Button gengduo=findViewById(com.tyksdk.zmdemo.R.id.button2);
		gengduo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				System.out.println("push--");
				YJSDKManager.getInstance().moreGame();
				
			}
		});
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Every activity result is passed on to QDSDKPay after super, whatever the request code.
		QDSDKPay.getInstance().onActivityResult(requestCode, resultCode, intent);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The layout must be set before initUi, because initUi finds its buttons in it.
		setContentView(com.example.demo.R.layout.activity_main);
		
		
		// SDK setup runs before the buttons are bound, so no click can reach YJSDKManager before
		// init has been called; the order query is scheduled last.
		YJSDKManager.getInstance().startWKP(MainActivity.this);
		YJSDKManager.getInstance().init(this);
		initUi();
		orderQuery();
		
		System.out.println("当前广告值:"+YJSDKManager.getInstance().getGGType());
    }
    
    
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	YJSDKManager.getInstance().onNewIntentInvoked(intent);
    	
    }
    
    /**
     * Each of these lifecycle callbacks calls super first and then the SDK method of the same
     * name.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("onDestroy");
        YJSDKManager.getInstance().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        YJSDKManager.getInstance().onPause();
    }
    
    @Override
    public void onRestart() {
        super.onRestart();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("onResume");
     
        YJSDKManager.getInstance().onResume();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        YJSDKManager.getInstance().onStart();
        
    }
    
    @Override
    public void onStop() {
        super.onStop();
        System.out.println("onStop");
        YJSDKManager.getInstance().onStop();
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Stays false for the back key, which goes to exitGame instead of super, so the default
		// back handling in onKeyDown never starts; the exit and cancel callbacks only log.
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			 YJSDKManager.getInstance().exitGame(
	                    new ExitGameInterface() {

	                        @Override
	                        public void exit() {
	                            System.out.println("exit====");
	                    		
	                        }

	                        @Override
	                        public void cancel() {
	                            System.out.println("cancel====");
	                        }
	                    });
			 
			break;
		}
		default: {
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		}
		return ret;
	}
	
	public void orderQuery() {
		System.err.println("订单查询功能");
		// new Handler() binds to the calling thread's Looper; since onCreate calls this on the
		// main thread, the query runs there 2000 ms later.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				System.err.println("订单查询功能1");
				YJSDKManager.getInstance().orderQuery(new PaySuccessInterface() {
					@Override
					public void doPaySuccess(int awardType) {
						// Only success leads to an award; failed and cancelled orders returned by
						// the query are ignored.
						orderQueryAward(awardType);// 获取支付的道具编号awardType
					}

					@Override
					public void doPayFalse(int arg0) {
					}

					@Override
					public void doPayCancel(int arg0) {
					}

				});

			}
		}, 2000);
	}

	public void orderQueryAward(int awardType) {
		// Item numbers 0 to 3 each show their own toast, e.g. awardType 2 shows the item c toast;
		// any other number grants nothing.
		switch (awardType) {
		case 0:
			// 作区分，0，1，2，3表示道具编号（根据编号发放道具）
			Toast.makeText(MainActivity.this, "发放道具A", Toast.LENGTH_LONG).show();
			break;
		case 1:
			Toast.makeText(MainActivity.this, "发放道具b", Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(MainActivity.this, "发放道具c", Toast.LENGTH_LONG).show();
			break;
		case 3:
			Toast.makeText(MainActivity.this, "发放道具d", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}

	}

	
	/**
	   * 打印日志，并通过反射调用 YJSDKManager 的 ipLog 方法
	   * @param  info
	   */ 
		public void printlog(String info){
			
			System.out.println(info);
			
			// The message is wrapped in a one-element list because executeReflectMethod takes its
			// arguments as a list and matches them to parameters by position.
			List<Object> objList = new ArrayList<Object>();
			objList.add(info);

			// Because this goes through executeReflectMethod, a new YJSDKManager is built with its
			// no-argument constructor rather than getInstance; if the class has no public ipLog
			// nothing is called, and other failures only print a stack trace.
			ReflectMethodUtil.executeReflectMethod("com.wpp.yjtool.util.tool.YJSDKManager", "ipLog", objList);
			System.out.println("diao yong fanshe");
			
		}

}
