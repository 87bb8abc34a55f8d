/*
 * Builds the request URLs for the bus, taxi and map web services as plain strings; no method here
 * sends a request. Nearly every builder starts from BUS_SERVICE_HOST, adds "BusService/" and an
 * endpoint name, then appends query parameters in a fixed order. The map helpers start from
 * MAP_HOST instead, and the taxi helper uses its own fixed host. The class keeps no mutable state,
 * so the methods can be called in any order. Apart from ClientRegister, parameter values are
 * appended exactly as passed, with no URL encoding.
 */
package com.example.tools;

import java.net.URLEncoder;

/**
 * 本地Url管理类
 */
public class LocalUrl
{
	// 枣庄（系统属性 zzbus.bus_host、zzbus.map_host 可改指其他服务器）
	 static final String BUS_SERVICE_HOST = System.getProperty("zzbus.bus_host", "http://203.0.113.10:10001/");// 外网10001
	 /**
	  * Read once when the class loads from the zzbus.map_host property, falling back to the
	  * default. Only getMapBarPoiUrl and getMapBarRoutePlanUrl use it, and both append a path with
	  * no leading slash, so the value must end with "/", as BUS_SERVICE_HOST must too.
	  */
	 private static final String MAP_HOST = System.getProperty("zzbus.map_host", "http://203.0.113.10:8884/");// 外网8884

	// 枣庄常量
	public static final String CityName = "枣庄市";
	public static final double lat1 = 34.81005;// 纬度
	public static final double lon1 = 117.32373;// 经度
	/**
	 * Integer forms of lat1 and lon1, scaled by 100000: 34.81005 becomes 3481005 and 117.32373
	 * becomes 11732373.
	 */
	public static final int lat = 3481005;// 纬度
	public static final int lon = 11732373;// 经度
	/**
	 * Already percent-encoded, so getMapBarRoutePlanUrl puts it into the city parameter without
	 * encoding it again.
	 */
	public static final String bianma = "%e6%9e%a3%e5%ba%84%e5%b8%82";
	public static final String ProvinceName = "山东省";
	public static final int youbian = 810000;

	// 出行预测，可变参数依次作为 item1、item2……
	public static String getGoForecastInfo(String time, String... s)
	{
		// Appends one itemN parameter per vararg, numbered from 1. Time "0800" with values "a" and
		// "b" gives GoForecastInfo/?Goouttime=0800&item1=a&item2=b; with no varargs only Goouttime
		// is sent.
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("GoForecastInfo/?")
				.append("Goouttime=").append(time);
		for (int i = 0; i < s.length; i++)
		{
			buffer.append("&item").append(i + 1).append("=").append(s[i]);
		}
		// Passes the finished URL to L.d before returning it; both toString calls read the same
		// buffer, so the logged and returned strings are equal.
		L.d(buffer.toString());
		return buffer.toString();
	}

	// 使用条款
	public static String getLegalUrl()
	{
		// The only bus-service endpoint here with no query string and no trailing "/?".
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("user_legalnotices");
		return buffer.toString();
	}

	/**
	 * Docname is appended unescaped, so a name with spaces, "&" or non-ASCII characters reaches
	 * the URL as given.
	 */
	public static String getBusServiceUrl(String Docname)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_GetBusContractDoc/?")
				.append("Docname=").append(Docname);
		return buffer.toString();
	}
	
	
	public static String Query_GetDefaultPic(String Timestamp)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_GetDefaultPic/?")
				.append("Timestamp=").append(Timestamp);
		return buffer.toString();
	}

	public static String Query_GetContractBusType(String Timestamp)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_GetContractBusType/?")
				.append("Timestamp=").append(Timestamp);
		return buffer.toString();
	}

	/**
	 * Puts the whole application in the query string in the fixed order Applydept, Useingtime,
	 * Startline, Finishline, People, Bustype, Contact, Contphone. StringBuffer appends a null
	 * argument as the text "null".
	 */
	public static String Submit_BusContracts(String Applydept,
			String Useingtime, String Startline, String Finishline,
			String People, String Bustype, String Contact, String Contphone)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Submit_BusContracts/?")
				.append("Applydept=").append(Applydept).append("&Useingtime=")
				.append(Useingtime).append("&Startline=").append(Startline)
				.append("&Finishline=").append(Finishline)
				.append("&People=").append(People).append("&Bustype=")
				.append(Bustype).append("&Contact=").append(Contact)
				.append("&Contphone=").append(Contphone);
		return buffer.toString();
	}

	public static String getTaxiNumUrl(String Longitude, String Latitude,
			int Meters)
	{
		// This host is written into the string and is not taken from the zzbus system properties.
		// Meters is an int, so the radius is a whole number.
		return "http://203.0.113.20:1001/TaxiService/Vehicle_GetVehiclesNearbyStatus/?Longitude="
				+ Longitude + "&Latitude=" + Latitude + "&Meters=" + Meters;
	}

	public static String getLostUrl(int index)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_LostGoods/?")
				.append("Index=").append(index);
		return buffer.toString();
	}

	public static String getNewsUrl(String TimeStamp)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_ByNewInfo/?")
				.append("TimeStamp=").append(TimeStamp);
		return buffer.toString();
	}

	/**
	 * Builds the same URL as Query_StaByStationCode: both send StationID as the StationCode
	 * parameter.
	 */
	public static String getStationInfo(String StationID)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_StaByStationCode/?")
				.append("StationCode=").append(StationID);
		return buffer.toString();
	}

	public static String getSuggestInfo(String UniqueCode)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_FeedBackInfoNP/?")
				.append("UniqueCode=").append(UniqueCode);
		return buffer.toString();
	}

	public static String getAllRouteUrl(String TimeStamp)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Require_AllRouteData/?")
				.append("TimeStamp=").append(TimeStamp);
		return buffer.toString();
	}

	public static String getBusInfoUrl(String BusName)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Require_BusState/?")
				.append("Busname=").append(BusName);
		return buffer.toString();
	}

	/**
	 * Differs from getRouteStaUrl only in the endpoint, Query_StaByStationNameOri instead of
	 * Query_StaByStationName; the station name is appended as given.
	 */
	public static String getStaUrl(String StationName)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_StaByStationNameOri/?")
				.append("StationName=").append(StationName);
		return buffer.toString();
	}

	public static String getRouteStaUrl(String StationName)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_StaByStationName/?")
				.append("StationName=").append(StationName);
		return buffer.toString();
	}

	/**
	 * Takes the same two parameters as getStaInfoUrl; only the endpoint name differs.
	 */
	public static String getStaInfoTWOUrl(String RouteID, String StationID)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_ByStationIDTWO/?")
				.append("RouteID=").append(RouteID).append("&StationID=")
				.append(StationID);
		return buffer.toString();
	}

	public static String getStaInfoUrl(String RouteID, String StationID)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_ByStationID/?")
				.append("RouteID=").append(RouteID).append("&StationID=")
				.append(StationID);
		return buffer.toString();
	}

	/**
	 * Sends the feedback text as Content and sends ContactInfo, Caption, pName, MailInfo and
	 * ParentID with empty values. Only Content, pType and UniqueCode carry data.
	 */
	public static String getSuggestUrl(String userSuggestText, String type,
			String uid)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/")
				.append("FeedBackInfoNP/?ContactInfo=&Caption=&Content=")
				.append(userSuggestText).append("&pName=&pType=").append(type)
				.append("&MailInfo=&ParentID=").append("&UniqueCode=")
				.append(uid);
		return buffer.toString();
	}

	public static String getDetailedRoutePointUrl(String RouteID)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Require_RouteLine/?")
				.append("RouteID=").append(RouteID);

		return buffer.toString();
	}

	public static String getRouteStationUrl(String RouteID)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Require_RouteStatData/?")
				.append("RouteID=").append(RouteID);

		return buffer.toString();
	}

	/**
	 * SegmentID is an int here, while getBusPicture takes it as a String. getBusInfo2Url sends the
	 * same two parameters to Query_ByRouteID.
	 */
	public static String getBusInfo1Url(String RouteID, int SegmentID)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("QueryDetail_ByRouteID/?")
				.append("RouteID=").append(RouteID).append("&SegmentID=")
				.append(SegmentID);

		return buffer.toString();
	}

	public static String getBusInfo2Url(String RouteID, int SegmentID)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_ByRouteID/?")
				.append("RouteID=").append(RouteID).append("&SegmentID=")
				.append(SegmentID);

		return buffer.toString();
	}

	public static String getBusPicture(String RouteID, String Segmentid,
			String StaionId, String Busid)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_GetPic/?")
				.append("RouteID=").append(RouteID).append("&SegmentID=")
				.append(Segmentid).append("&StaionId=").append(StaionId)
				.append("&Busid=").append(Busid);
		// The URL is also written to standard output before it is returned; the query key keeps
		// the spelling StaionId.
		String url = buffer.toString();
		System.out.println(url);
		return url;
	}

	/**
	 * PreStaNum is an int appended in decimal; Busselfid goes last, after RouteID, StationID and
	 * PreStaNum.
	 */
	public static String getBusArrayInfoUrl(String RouteID, String StationID,
			int PreStaNum, String Busselfid)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Require_BusPosition/?")
				.append("RouteID=").append(RouteID).append("&StationID=")
				.append(StationID).append("&PreStaNum=").append(PreStaNum)
				.append("&Busselfid=").append(Busselfid);

		return buffer.toString();
	}

	/**
	 * Coordinates go through StringBuffer.append(double), which uses Double.toString: 117.32373
	 * stays 117.32373, but values below 0.001 come out in exponent form. range is joined by string
	 * concatenation, so null becomes "null". getNearbyICUrl and getNearbyHireCycle build the same
	 * parameters for other endpoints.
	 */
	public static String getNearbyStatUrl(double lon, double lat, String range)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_NearbyStatInfo/?")
				.append("Longitude=").append(lon).append("&Latitude=")
				.append(lat).append("&Range=" + range);
		return buffer.toString();
	}

	public static String getNearbyICUrl(double lon, double lat, String range)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_NearbyICInfo/?")
				.append("Longitude=").append(lon).append("&Latitude=")
				.append(lat).append("&Range=" + range);
		return buffer.toString();
	}

	public static String getUpdateAndroidUrl(String Edition, int CityCode)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("UpdateAndroid/?")
				.append("Edition=").append(Edition).append("&CityCode=")
				.append(CityCode);
		return buffer.toString();
	}

	public static String getNearbyHireCycle(double lon, double lat, String range)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_NearbyHireCycleInfo/?")
				.append("Longitude=").append(lon).append("&Latitude=")
				.append(lat).append("&Range=" + range);
		return buffer.toString();
	}

	/**
	 * Longitude comes first, then latitude, comma-separated and ending with a semicolon. lon
	 * 117.32373 and lat 34.81005 give latlon=117.32373,34.81005;
	 */
	public static String getMapBarPoiUrl(double lon, double lat)
	{
		return MAP_HOST + "decode/get84to02.jsp?latlon=" + lon + "," + lat
				+ ";";
	}

	public static String getMapBarRoutePlanUrl(String StartPosition,
			String StopPosition, String type)
	{
		// The path begins "?&", so the first query pair is empty. city is fixed to bianma, and
		// width, height, customer, all, walkShow, merge and encode are constants, so only orig,
		// dest and sort come from the caller.
		return MAP_HOST
				+ "bus/getBusBigCity.jsp?&city=" + bianma + "&orig="
				+ StartPosition
				+ "&dest="
				+ StopPosition
				+ "&width=1088&height=584&sort="
				+ type
				+ "&customer=2&all=1&walkShow=1&merge=false&encode=utf-8";
	}

	public static String getNewsNPUrl(String RouteID, String StationID)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_NewInfoNP/?")
				.append("RouteID=").append(RouteID).append("&StationID=")
				.append(StationID);
		return buffer.toString();
	}

	public static String getRouteScheduleUrl(String RouteID)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_LinemomentNP/?")
				.append("RouteID=").append(RouteID);
		return buffer.toString();
	}

	public static String getNewsPageUrl(Integer index)
	{
		// index is an Integer, so String.valueOf(Object) turns a null into the text "null" rather
		// than throwing.
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_ByNewInfoPartNP/?")
				.append("Index=").append(String.valueOf(index));
		return buffer.toString();
	}

	public static String getRouteStationByNameUrl(String RouteName)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Require_RouteStatDataNP/?")
				.append("RouteName=").append(RouteName);
		return buffer.toString();
	}

	/**
	 * Unlike the other nearby builders, this one takes the range as an int and puts a pname filter
	 * first.
	 */
	public static String GetQuery_NearInfoUrl(String name, double Longitude,
			double Latitude, int Range)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_NearInfo/?")
				.append("pname=").append(name).append("&Longitude=")
				.append(Longitude).append("&Latitude=").append(Latitude)
				.append("&Range=").append(Range);
		return buffer.toString();
	}

	// 根据自定义站点编号获取站点信息
	public static String Query_StaByStationCode(String StationID)
	{
		StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
				.append("BusService/").append("Query_StaByStationCode/?")
				.append("StationCode=").append(StationID);
		return buffer.toString();
	}

	public static String ClientRegister(String UUID, String Brand,
			String Model, String SDK, String AppName, String AppVersion)
	{
		// Starts empty, so if encoding throws, the caller gets "" rather than a partial URL.
		String url = "";
		try
		{
			// Brand, Model, SDK, AppName and AppVersion are encoded as UTF-8 form values, so
			// spaces become "+". UUID is appended without encoding, and OS is sent as the constant
			// 2.
			Brand = URLEncoder.encode(Brand, "utf-8");
			Model = URLEncoder.encode(Model, "utf-8");
			SDK = URLEncoder.encode(SDK, "utf-8");
			AppName = URLEncoder.encode(AppName, "utf-8");
			AppVersion = URLEncoder.encode(AppVersion, "utf-8");

			StringBuffer buffer = new StringBuffer(BUS_SERVICE_HOST)
					.append("BusService/").append("ClientRegister/?")
					.append("UUID=").append(UUID).append("&Brand=")
					.append(Brand).append("&Model=").append(Model)
					.append("&OS=2").append("&SDK=").append(SDK)
					.append("&AppName=").append(AppName)
					.append("&AppVersion=").append(AppVersion);

			url = buffer.toString();

		} catch (Exception e)
		{
			// The error is only printed; the method still returns, giving the empty string set
			// above.
			e.printStackTrace();
		}
		return url;
	}
}
