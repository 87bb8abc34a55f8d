package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 替身服务器：本机无法访问的公交服务（LocalUrl.BUS_SERVICE_HOST）和地图服务（LocalUrl.MAP_HOST）。
 * 用自带的少量数据按请求计算应答；端口取自系统属性 zzbus.bus_host，两个服务同在这一个端口。
 */
public class StubServer {

	/** 最新版本 **/
	private static final String LATEST = "1.1";
	/** 车辆图片、车型、资讯：名称、发布时间，以及图片或内容 **/
	private static final String[][] PICS = { { "外观", "2026-01-05 08:00:00", "bus1.png" }, { "车厢", "2026-01-05 08:00:00", "bus2.png" } };
	private static final String[][] TYPES = { { "中巴（19座）", "2026-01-05 08:00:00", "bus1.png" }, { "大巴（45座）", "2026-02-01 08:00:00", "bus2.png" } };
	private static final String[][] NEWS = { { "K2路调整", "2026-03-01 08:00:00", "", "<p>K2路<b>3月起</b>延长至市立医院</p>" },
			{ "春节运营安排", "2026-01-20 08:00:00", "春节期间各线路正常运营", "" } };
	/** 首页广告图片 **/
	private static final String[] ADS = { "ad1.png", "ad2.png", "ad3.png" };
	/** 站点编号、名称、备注、坐标（米）；无编号的是地点而非站点 **/
	private static final Object[][] STATIONS = { { "1001", "火车站", "北广场", 0, 0 }, { "1002", "市政府", "光明路", 1500, 0 },
			{ "1003", "文化广场", "东门", 3000, 0 }, { "1004", "汽车总站", "南站", 4500, 0 }, { "1005", "枣庄学院", "北院", 3000, 2000 },
			{ "1006", "市立医院", "西院", 3000, -1500 }, { "", "光明广场", "", 1500, 400 } };
	/** 线路：名称及依次经过的站点 **/
	private static final String[][] LINES = { { "K1", "火车站", "市政府", "文化广场", "汽车总站" }, { "K2", "枣庄学院", "文化广场", "市立医院" } };
	/** 收到的包车申请 **/
	public static final List<Map<String, String>> contracts = new ArrayList<Map<String, String>>();

	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
	}

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		int port = new URL(System.getProperty("zzbus.bus_host", "http://127.0.0.1:18001/")).getPort();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String path = ex.getRequestURI().getPath();
				byte[] body = answer(path, query(ex.getRequestURI().getRawQuery()), "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
				if (body == null && path.startsWith("/pic/")) {
					body = Files.readAllBytes(Paths.get("stubs/stubserver", path.substring(5)));
				}
				ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				OutputStream out = ex.getResponseBody();
				if (body != null) {
					out.write(body);
				}
				out.close();
			}
		});
		server.start();
	}

	public static synchronized void stop() {
		server.stop(0);
		server = null;
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return q;
	}

	private static byte[] answer(String path, Map<String, String> q, String host) throws IOException {
		Object json;
		if (path.equals("/BusService/UpdateAndroid/")) {
			Map<String, String> info = new LinkedHashMap<String, String>();
			info.put("editionNum", LATEST);
			if (compare(q.get("Edition"), LATEST) < 0) {
				info.put("editionExp", "新增包车服务");
				info.put("urlStr", host + "download/zzbus-" + LATEST + ".apk");
			}
			json = info;
		} else if (path.equals("/BusService/Query_GetDefaultPic/") || path.equals("/BusService/Query_GetContractBusType/")) {
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (String[] p : path.contains("DefaultPic") ? PICS : TYPES) {
				// 只给出请求时间之前发布的
				if (p[1].compareTo(q.get("Timestamp")) <= 0) {
					list.add(map("name", p[0], "url", host + "pic/" + p[2]));
				}
			}
			json = list;
		} else if (path.equals("/BusService/Query_AdInfo/")) {
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (String ad : "HomePage".equals(q.get("Position")) ? ADS : new String[0]) {
				list.add(map("imgurl", host + "pic/" + ad));
			}
			Map<String, Object> info = new LinkedHashMap<String, Object>();
			info.put("success", !list.isEmpty());
			info.put("data", list);
			json = info;
		} else if (path.equals("/BusService/Query_ByNewInfo/")) {
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (String[] n : NEWS) {
				if (n[1].compareTo(q.get("TimeStamp")) <= 0) {
					list.add(map("title", n[0], "content", n[2].equals("") ? n[3].replaceAll("<[^>]*>", "") : n[2], "contentHtml", n[3]));
				}
			}
			json = list;
		} else if (path.equals("/BusService/Query_StaByStationNameOri/")) {
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (Object[] s : STATIONS) {
				if (!s[0].equals("") && ((String) s[1]).contains(q.get("StationName"))) {
					list.add(map("stationID", (String) s[0], "stationName", (String) s[1], "stationMemo", (String) s[2]));
				}
			}
			json = list;
		} else if (path.equals("/bus/getBusBigCity.jsp")) {
			json = plans(q.get("orig"), q.get("dest"));
		} else if (path.equals("/BusService/Submit_BusContracts/")) {
			Map<String, String> contract = new LinkedHashMap<String, String>();
			for (String key : new String[] { "Applydept", "Useingtime", "Startline", "Finishline", "People", "Bustype", "Contact", "Contphone" }) {
				if (q.get(key) == null || q.get(key).equals("")) {
					return ("申请未受理：缺少" + key).getBytes("UTF-8");
				}
				contract.put(key, q.get(key));
			}
			synchronized (contracts) {
				contracts.add(contract);
				return ("申请已受理，编号" + contracts.size()).getBytes("UTF-8");
			}
		} else {
			return null;
		}
		return new Gson().toJson(json).getBytes("UTF-8");
	}

	// 各条线路中能从起点附近的站坐到终点附近的站的方案，步行距离按直线计算
	private static List<Map<String, Object>> plans(String orig, String dest) {
		List<Map<String, Object>> plans = new ArrayList<Map<String, Object>>();
		Object[] from = station(orig), to = station(dest);
		for (int l = 0; from != null && to != null && l < LINES.length; l++) {
			String[] line = LINES[l];
			List<String> stops = new ArrayList<String>(Arrays.asList(line).subList(1, line.length));
			int board = nearest(stops, from), alight = nearest(stops, to);
			if (board == alight) {
				continue;
			}
			if (board > alight) {
				Collections.reverse(stops);
				board = stops.size() - 1 - board;
				alight = stops.size() - 1 - alight;
			}
			List<String> ride = new ArrayList<String>();
			for (String name : stops.subList(board, alight + 1)) {
				Object[] s = station(name);
				ride.add("\"" + name + ";" + s[3] + "," + s[4] + "\"");
			}
			Map<String, Object> plan = new LinkedHashMap<String, Object>();
			plan.put("start", orig);
			plan.put("stop", dest);
			plan.put("line", line[0] + "(" + stops.get(0) + "-" + stops.get(stops.size() - 1) + ")");
			plan.put("station", Collections.singletonList(ride));
			plan.put("linedetails", Collections.singletonList(map("shortname", line[0])));
			plan.put("walkroutes", Arrays.asList(map("distance", String.valueOf(distance(from, station(stops.get(board))))),
					map("distance", String.valueOf(distance(station(stops.get(alight)), to)))));
			plans.add(plan);
		}
		return plans;
	}

	private static Object[] station(String name) {
		for (Object[] s : STATIONS) {
			if (s[1].equals(name)) {
				return s;
			}
		}
		return null;
	}

	private static int nearest(List<String> stops, Object[] place) {
		int best = 0;
		for (int i = 1; i < stops.size(); i++) {
			if (distance(place, station(stops.get(i))) < distance(place, station(stops.get(best)))) {
				best = i;
			}
		}
		return best;
	}

	private static long distance(Object[] a, Object[] b) {
		return Math.round(Math.hypot((Integer) a[3] - (Integer) b[3], (Integer) a[4] - (Integer) b[4]));
	}

	private static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static Map<String, String> map(String... kv) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}
}
