/*
 * Static helpers used across the app: two-decimal formatting through one shared DecimalFormat, and
 * regex checks for passwords, phone numbers, e-mail and credit codes. It also covers toasts,
 * network state, preference-backed flags, a request signature string and straight-line geometry
 * between map coordinates. In that geometry, computeSlope feeds toSlopeWeight, computeIntercept
 * and computeBearing, and Double.MAX_VALUE marks the vertical line through two points of equal
 * longitude. lastClickTime is the only field that calls change.
 */
package com.elneto.esh.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.elneto.esh.R;
import com.elneto.esh.base.MainApplication;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtil {

	/**
	 * Pattern ######0.00 always prints two decimals and at least one integer digit, without
	 * grouping: 3.14159 becomes 3.14 and 0.5 becomes 0.50.
	 */
	private static DecimalFormat decimalFormat = new DecimalFormat("######0.00");
    private static String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * 格式化浮点数，保留两位小数
     * @param value
     * @return
     */
    public static String formatFloat(float value)
    {
        return decimalFormat.format(value);
    }

    public static void showDefaultToast(Context context) {
        Toast.makeText(context, context.getString(R.string.default_tips),
                Toast.LENGTH_SHORT).show();
    }

	/**
	 * 是否包含中文
	 *
	 * @param str
	 * @return
	 */
	public static boolean containsChinese(String str) {
		int count = 0;
		// Each character is tested alone against the range U+4E00 to U+9FA5, so one such character
		// anywhere makes the result true; a null string throws.
		String regex = "^[\\u4e00-\\u9fa5]{0,}$";
		for (int i = 0; i < str.length(); i++) {
			String temp = str.substring(i, i + 1);
			if (temp.matches(regex)) {
				count++;
			}
		}
		return count > 0;
	}
	/**
	 * 判断时候有效URL
	 * @param urlStr
	 * @return
	 */
	public static boolean isUrl(String urlStr) {
		boolean flag = false;
		String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
				+ "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";// 设置正则表达式

		// Both the pattern and the input are trimmed, and matches() requires the whole input to
		// fit; a null input throws.
		Pattern pat = Pattern.compile(regex.trim());// 比对
		Matcher mat = pat.matcher(urlStr.trim());
		flag = mat.matches();
		return flag;
	}
	/**
	 * 密码：必须同时包含字母和数字，长度在8~20之间，只能包含字母和数字。
	 * @param password
	 * @return
	 */
	public static boolean isValidPassword(String password) {
		// Lookaheads demand at least one letter and one digit, and the body allows only letters
		// and digits, 8 to 20 long: abc12345 passes, abcdefgh fails.
		String rgx = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,20}$";
        Pattern pattern = Pattern.compile(rgx);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
	}

	/**
	 * 判断是否符合统一社会信用代码格式
	 * @param idCard
	 * @return
	 */
	public static boolean isIdCard(String idCard) {
		//设置为编辑框不能为空
		if (TextUtils.isEmpty(idCard)) {
			return false;
		}
		// Exactly 18 characters: first 1–9, A–G or Y; second 1, 2, 3 or 9; third 1–5; then five
		// digits and ten digits or capital letters.
		String strPattern = "^[1-9A-GY]{1}[1239]{1}[1-5]{1}[0-9]{5}[0-9A-Z]{10}$";
		return idCard.matches(strPattern);
	}
	/**
	 * 判断固定电话号码
	 * @param fixedPhone
	 * @return
	 */
	public static boolean isFixedPhone(String fixedPhone) {
		//设置为编辑框不能为空
		if (TextUtils.isEmpty(fixedPhone)) {
			return false;
		}
		String strPattern  = "^0\\d{2,3}-?\\d{7,8}$";
		return fixedPhone.matches(strPattern);
	}

	/**
	 * 判断是否为邮箱
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {
		if (email == null) {
			return false;
		}
		// A local part of letters, digits, underscore or dot, then one to three domain labels each
		// ending in a dot, then a final label.
		String regex = "[a-zA-Z0-9_\\.]{1,}@(([a-zA-z0-9]-*){1,}\\.){1,3}[a-zA-z\\-]{1,}";
		return email.matches(regex);
	}

	public static boolean isNumeric(String str){
		//设置为编辑框不能为空
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		// Accepts any non-empty run of digits and hyphens, the same set as isNumericWithDash:
		// 12-34 passes, 1.5 fails.
		String pattern  = "^[\\d\\-]+$";
		if (str.matches(pattern)){
			return true;
		}
		return false;
	}

		/**
		 * 判断是否只包含数字和横杠
		 * @param str
		 * @return
		 */
	public static boolean isNumericWithDash(String str){
		//设置为编辑框不能为空
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		String pattern  = "^[\\d\\-]+$";
		return str.matches(pattern);
	}
	/**
	 * 判断是否为大陆的手机号
	 * @param number
	 * @return
	 */
	public static boolean isMobile(String number) {
		String pattern = "^[1][3-9]\\d{9}$";
		if (number.matches(pattern)) {
			return true;
		}
		return false;
	}
	/**
	 * 判断是否为电话号码(固定电话+手机号)
	 * @param number
	 * @return
	 */
	public static boolean isMobileOrFixedPhone(String number) {
		// matches() must cover the whole input, so one alternative has to fit it entirely; unlike
		// isPhoneNumber, the landline form here allows 6 to 8 trailing digits.
		String pattern    = "^(1[3-9]\\d{9})|(0\\d{2,3}-?\\d{6,8})$";
		if (number.matches(pattern)) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是否为电话号码(固定电话+手机号)
	 * @param number
	 * @return
	 */
	public static boolean isPhoneNumber(String number){
		//设置为编辑框不能为空
		if (TextUtils.isEmpty(number)) {
			return false;
		}
		String pattern  = "^((1[3-9]\\d{9})|(0\\d{2,3}-?\\d{7,8}))$";
		if (number.matches(pattern)) {
			return true;
		}
		return false;
	}

	public static void showGlobalToast(String string){
		Toast.makeText(MainApplication.getInstance(),string,Toast.LENGTH_SHORT).show();
	}

	public static String formatDouble(double dv){
		return decimalFormat.format(dv);
	}

	/**
	 * 格式化金额字符串（两位小数），无法解析时按0
	 */
	public static String formatDouble(String amount){
		double num = 0;
		try {
			num = Double.parseDouble(amount);
		}catch (Exception e){
		}
		return formatDouble(num);
	}

	private static long lastClickTime;
    /**
     * 防止连续重复点击
     * @return
     */
    public static boolean isNotRapidClick() {
        // lastClickTime is one static value shared by every caller, and it is updated even when a
        // click is rejected. The first call returns true, while taps 400 ms apart keep returning
        // false because each one restarts the 500 ms window.
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        boolean notRapid = timeInterval >= 500;
        lastClickTime = currentTime;
        return notRapid;
    }

    /**
     * 是否含有字母、数字以外的字符（密码、账号不允许）
     */
    public static boolean containsIllegalChar(String str) {
        // Null and empty strings count as having no illegal character.
        return !TextUtils.isEmpty(str) && !str.matches("^[A-Za-z\\d]*$");
    }

    /**
     * 是否只含字母和数字（且不为空）
     */
    public static boolean isValidPasswordChars(String str) {
        return !TextUtils.isEmpty(str) && !containsIllegalChar(str);
    }

    /**
     * 当前网络是否为 WiFi
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 是否有建单等服务权限：管理员才有，普通服务人员没有
     */
    public static boolean hasServicePermission(Context context) {
        // Anything other than Boolean.TRUE, including null, means no permission.
        return Boolean.TRUE.equals(new Preferences(context).getAdmin());
    }

    /**
     * 工单提醒是否保留显示：工单推送（系统设置）开着时显示
     */
    public static boolean isShowWorkOrderTip(Context context) {
        return new Preferences(context).getBoolean("WorkorderPushStatus");
    }
    public static String generateSign(){
		final String code = "YOUR_SIGN_SECRET";
		//生成当前时间戳
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String formatDate  = simpleDateFormat.format(new Date());
		SecureRandom random = new SecureRandom();
		String formatRandom = "0"+random.nextInt(10);

		// The timestamp is formatted to the second, and the random part is 0 followed by one
		// digit, so 00 to 09. The three parts are sorted as strings before joining and hashing,
		// then the timestamp and random part are appended after the digest.
		String[] sort =new String[]{code,formatDate,formatRandom};
		Arrays.sort(sort);
		String sign = StringUtils.join("",sort);
		sign = MD5Util.md5(sign);

		sign += "-"+formatDate+"-"+formatRandom+"-"+"YOUR_APP_KEY";
		return sign;
	}

	public static boolean isZero(double num) {
		// Absolute tolerance of 0.01, so 0.005 and -0.009 both count as zero.
		return Math.abs(num - 0) < 0.01;
	}

	public static double toSlopeWeight(double slope) {
		// Equals 0.0001·|sin(atan slope)|, so slope 1 gives about 0.0000707. The MAX_VALUE
		// sentinel returns 0.0001 directly, because squaring it overflows to infinity and infinity
		// over infinity is NaN.
		double ret = 0.0001;
		if (slope == Double.MAX_VALUE)
			return ret;
		else
			return Math.abs(ret * slope / Math.sqrt(slope * slope + 1));
	}

	public static double computeSlope(LatLng currentLonLat, LatLng targetLonLat) {
		// Latitude change over longitude change; equal longitudes would divide by zero, so
		// MAX_VALUE marks that case.
		if(currentLonLat.longitude == targetLonLat.longitude)
			return Double.MAX_VALUE;
		return (targetLonLat.latitude - currentLonLat.latitude) / (targetLonLat.longitude - currentLonLat.longitude);
	}

	/**
	 * 隐藏手机号中间四位
	 * @param phone
	 * @return
	 */
	public static String maskPhone(String phone) {
		// Needs at least 11 characters and keeps the first three plus characters 8 to 11:
		// 13812345678 becomes 138****5678, and anything past the 11th character is dropped.
		if (TextUtils.isEmpty(phone) || phone.length() < 11) {
			return "";
		}
		return phone.substring(0, 3) + "****" + phone.substring(7, 11);
	}

	public static double computeIntercept(double slope, LatLng coord) {
		return coord.latitude - slope * coord.longitude;
	}

	/**
	 * 计算路径偏差角
	 * @param currentLonLat
	 * @param targetLonLat
	 * @return
	 */
	public static double computeBearing(LatLng currentLonLat, LatLng targetLonLat) {
		double slope = computeSlope(currentLonLat, targetLonLat);
		double ret = 0;
		if(slope == Double.MAX_VALUE) {
			//两点经度相等
			if(targetLonLat.latitude > currentLonLat.latitude) {
				//目标点纬度较大，处于正北
				ret = 90.0 - 90.0;
			}else {
				//目标点处于正南
				ret = 270.0 - 90.0;
			}
		}else {
			float add = 0;
			// atan gives −90 to 90 degrees. Adding 180 when the latitude change and the slope
			// differ in sign moves the angle into the target's half, and then 90 is subtracted.
			// North-east at slope 1 gives 45 − 90 = −45; south-west gives 45 + 180 − 90 = 135.
			if((targetLonLat.latitude - currentLonLat.latitude) * slope < 0) {
				add = 180.0f ;
			}
			ret = (Math.atan(slope) / Math.PI * 180) + add - 90;
		}
		return ret;
	}

		/**
		 * 获取位置对应的大写字母，越界时返回"A"
		 * @param position
		 * @return
		 */
	public static String getLetter(int position) {
		String result;
		try {
			// charAt throws StringIndexOutOfBoundsException, a subclass of the caught type, for
			// negative positions or positions past 25, so these fall back to A.
			result = String.valueOf(alphabet.charAt(position));
		} catch (IndexOutOfBoundsException e) {
			result = "A";
		}
		return result;
	}

	/**
	 * 判断是否有网络
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();// 获取网络信息
			if (info != null) { return info.isAvailable(); }
		}
		return false;
	}

		/**
     * 显示Toast 短 文本信息
     */
    public static void showToastText(Context ctx, CharSequence info) {
        Toast.makeText(ctx, info, Toast.LENGTH_SHORT).show();
    }
    /**
     * 判断两个坐标值是否都为0
     * @param x
     * @param y
     * @return
     */
    public static boolean areBothZero(double x,double y){
        return isZero(x) && isZero(y);
    }

		/**
		 * 按输入的小数位数格式化数字字符串
		 * @param line  需要格式化的数字字符串
		 * @return  格式化后的字符串
		 */
		public static String formatNumberString(String line){
			DecimalFormat decimalFormat = null;
			// indexOf greater than 0 skips a leading dot, so .5 takes the integer pattern and
			// prints 0 under DecimalFormat's default half-even rounding.
			if(line.indexOf(".") > 0) {
				//小数点后位数

				int digits = line.length() - line.indexOf(".") - 1;
				// The count of digits after the first dot picks the pattern; five or more all use
				// five decimals, so 1234.567891 becomes 1,234.56789.
				switch (digits) {
					case 0:
						decimalFormat = new DecimalFormat("###,##0");
						break;
					case 1:
						decimalFormat = new DecimalFormat("###,##0.0");
						break;
					case 2:
						decimalFormat = new DecimalFormat("###,##0.00");
						break;
					case 3:
						decimalFormat = new DecimalFormat("###,##0.000");
						break;
					case 4:
						decimalFormat = new DecimalFormat("###,##0.0000");
						break;
					default:
						decimalFormat = new DecimalFormat("###,##0.00000");
						break;

				}

			}else {
				decimalFormat = new DecimalFormat("###,##0");
			}

			double num = 0;
			try {
				// An unparsable string formats as 0 in the chosen pattern.
				num = Double.parseDouble(line);
			}catch (Exception e){

			}

			return decimalFormat.format(num);
		}

	/**
	 * 是否是某个view
	 * @param view
	 * @param resourceName
	 * @return
	 */
	public static boolean isViewNamed(View view,String resourceName){
		if(view == null || resourceName == null)
			return false;
		try {
			// A view without an id makes getResourceEntryName throw NotFoundException, which ends
			// in false.
			String entryName = view.getResources().getResourceEntryName(view.getId());

			return resourceName.equals(entryName);
		} catch (Resources.NotFoundException e) {
		}
		return false;
	}
}
