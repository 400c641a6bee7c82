package com.zenratia.findmycar.exit;

/**
 * All fields start as empty strings rather than null.
 */
public class ExitAppClass {
	//uygulamanin adi
	public String app_name="";
	//uygulamanin paket adi
	public String app_pakage_name="";
	//uygulamanin ikonu
	public String app_icon_url="";
}
