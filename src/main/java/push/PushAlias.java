/*
 * Forwards the alias to JPushInterface.setAlias with the application instance and a fixed 0.
 */
package push;

import cn.jpush.android.api.JPushInterface;

import com.mineria.driver.app.MyApp;

public class PushAlias {

	public static void setAlias(String alias) {
		// 调用JPush API设置Alias
		JPushInterface.setAlias(MyApp.instance, 0, alias);
	}
}
