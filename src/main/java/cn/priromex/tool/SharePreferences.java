/*
 * Saves app settings and cached server objects through SharePreferenceUtil, writing objects as
 * JSON text made by GsonUtil under fixed keys such as "basisInfo" and "weatherInfo". Setters
 * ignore null, leaving the earlier stored value in place. Getters return null when nothing is
 * stored, and also when the JSON fails to parse, since GsonUtil.getObject returns null then.
 */
package cn.priromex.tool;

import android.text.TextUtils;

import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.basis.Basis;
import cn.priromex.module.base.basis.Invitation;
import cn.priromex.module.base.basis.Poster;
import cn.priromex.module.base.basis.Weather;
import cn.priromex.module.base.find.InterestData;

public class SharePreferences {

	public void setLocalBasis(Basis basis) {
		if (basis != null){
			// If serialization fails, GsonUtil.toJson yields an empty string, which is stored and
			// which the getters treat the same as no entry.
			SharePreferenceUtil.putPreference("basisInfo", GsonUtil.toJson(basis));
		}
	}

	public void setLocalInterestData(InterestData interestData) {
		if (interestData != null){
			SharePreferenceUtil.putPreference("interestData", GsonUtil.toJson(interestData));
		}
	}

	public void setLocalWeather(Weather weather) {
		if (weather != null){
			SharePreferenceUtil.putPreference("weatherInfo", GsonUtil.toJson(weather));
		}
	}

	public Weather getLocalWeather() {
		String weatherInfo = SharePreferenceUtil.getStringPreference("weatherInfo");
		if (!TextUtils.isEmpty(weatherInfo)){
			return GsonUtil.getObject(weatherInfo, Weather.class);
		}
		return null;
	}

	public Poster getLocalPoster() {
		String posterInfo = SharePreferenceUtil.getStringPreference("posterInfo");
		if (!TextUtils.isEmpty(posterInfo)) {
			return GsonUtil.getObject(posterInfo, Poster.class);
		}
		return null;
	}

	public void setLocalPoster(Poster poster) {
		if (poster != null) {
			SharePreferenceUtil.putPreference("posterInfo", GsonUtil.toJson(poster));
		}
	}

	public Invitation getLocalInvitation() {
		String invitationInfo = SharePreferenceUtil.getStringPreference("invitationInfo");
		if (!TextUtils.isEmpty(invitationInfo)) {
			return GsonUtil.getObject(invitationInfo, Invitation.class);
		}
		return null;
	}

	public void setLocalInvitation(Invitation invitation) {
		if (invitation != null){
			SharePreferenceUtil.putPreference("invitationInfo", GsonUtil.toJson(invitation));
		}
	}

	public boolean getNightTheme() {
		return SharePreferenceUtil.getBooleanPreference("nightTheme");
	}

	public void setNightTheme(boolean nightTheme) {
		SharePreferenceUtil.putPreference("nightTheme", nightTheme);
		// The static flag is set on every save, even when the stored value does not change.
		TabActivity.userChangeTheme = true;
	}

}
