package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.SplittableRandom;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the servers the app calls, on this machine (issue 12):
 * the weather service (QWeather v7 at devapi.qweather.com, its city lookup at geoapi.qweather.com),
 * the app's own server (AppConstants.baseUrl, api.service.example:3323, and app.example:3323) and the
 * CDN (cdn.example: the colourful skin plugin, built with aapt from stubs/skin-plugin at start).
 * Answers come from the data in stubs/server/data: a city table, weather made from each city's climate,
 * the city id and the date, and the feedback and registrations it stores.
 * Host names reach it through -Djdk.net.hosts.file=stubs/server/hosts; https uses target/stub-keystore.jks.
 */
public final class ReplacementServer {

    static final int HTTPS_PORT = 443;
    static final int APP_PORT = 3323;
    static final int HTTP_PORT = 80;
    static final String STORE_PASS = "stubpass";
    static final String[] HOSTS = {"devapi.qweather.com", "api.qweather.com", "geoapi.qweather.com",
            "cdn.example", "api.service.example", "app.example"};

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmXXX");
    private static ReplacementServer instance;

    final Path home;
    final Path project;
    final Path work;
    final List<City> cities = new ArrayList<>();
    final Map<Integer, String[]> codes = new LinkedHashMap<>();
    final List<String[]> winds, aqiLevels, warnings, warningLevels, indices;
    final List<String> keys = new ArrayList<>();
    final List<HttpServer> servers = new ArrayList<>();
    byte[] pluginApk;

    /** Starts the servers once per JVM unless something already answers on their ports. */
    public static synchronized void ensureRunning() {
        if (instance != null || (served(HTTPS_PORT) && served(APP_PORT))) {
            return;
        }
        try {
            ReplacementServer server = new ReplacementServer(findHome());
            server.start();
            instance = server;
        } catch (IOException e) {
            throw new IllegalStateException("replacement server did not start: " + e, e);
        }
    }

    public static void main(String[] args) throws Exception {
        ensureRunning();
        System.out.println("replacement server: https " + HTTPS_PORT + ", http " + APP_PORT + " and " + HTTP_PORT
                + (instance == null ? " (already served by another process)" : ""));
        if (instance != null) {
            Thread.currentThread().join();
        }
    }

    static boolean served(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static Path findHome() {
        String given = System.getProperty("stub.server.home");
        if (given != null) {
            return Paths.get(given).toAbsolutePath();
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isDirectory(dir.resolve("stubs/server/data"))) {
                return dir.resolve("stubs/server");
            }
        }
        throw new IllegalStateException("stubs/server/data not found from " + Paths.get("").toAbsolutePath());
    }

    ReplacementServer(Path home) throws IOException {
        this.home = home;
        this.project = home.getParent().getParent();
        this.work = project.resolve("target/stub-server");
        Files.createDirectories(work);
        for (String[] row : csv("cities.csv")) {
            cities.add(new City(row));
        }
        for (String[] row : csv("weather_codes.csv")) {
            codes.put(Integer.parseInt(row[0]), row);
        }
        winds = csv("winds.csv");
        aqiLevels = csv("aqi_levels.csv");
        warnings = csv("warnings.csv");
        warningLevels = csv("warning_levels.csv");
        indices = csv("indices.csv");
        for (String line : Files.readAllLines(home.resolve("data/keys.txt"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                keys.add(line.trim());
            }
        }
    }

    List<String[]> csv(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(home.resolve("data").resolve(name), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split(",", -1));
            }
        }
        return rows;
    }

    // ------------------------------------------------------------------ start

    void start() throws IOException {
        pluginApk = buildPlugin();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::serveHttps);
        servers.add(https);
        for (int port : new int[]{APP_PORT, HTTP_PORT}) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", this::serveApp);
            servers.add(http);
        }
        for (HttpServer server : servers) {
            server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "replacement-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
    }

    SSLContext sslContext() throws IOException {
        Path keystore = project.resolve("target/stub-keystore.jks");
        if (!Files.exists(keystore)) {
            // Same keytool call as pom.xml's stub-keystore execution, for runs outside Maven.
            run(List.of("keytool", "-genkeypair", "-keystore", keystore.toString(), "-storepass", STORE_PASS,
                    "-keypass", STORE_PASS, "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + HOSTS[0], "-ext", "SAN=dns:" + String.join(",dns:", HOSTS) + ",ip:127.0.0.1"));
        }
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(in, STORE_PASS.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASS.toCharArray());
            // The JDK's own provider serves, whatever provider a test has put first.
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException("keystore " + keystore + ": " + e, e);
        }
    }

    /** Builds the colourful skin plugin from stubs/skin-plugin with Debian's aapt. */
    byte[] buildPlugin() throws IOException {
        Path src = project.resolve("stubs/skin-plugin");
        Path apk = work.resolve("plugin-colorful.apk");
        run(List.of("aapt", "package", "-f", "-M", src.resolve("AndroidManifest.xml").toString(),
                "-S", src.resolve("res").toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", apk.toString()));
        return Files.readAllBytes(apk);
    }

    static void run(List<String> command) throws IOException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                throw new IOException(command.get(0) + " failed: " + output);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    // ------------------------------------------------------------------ routing

    void serveHttps(HttpExchange exchange) throws IOException {
        String host = host(exchange);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        try {
            if (host.equals("cdn.example")) {
                if (path.equals("/plugin/plugin-colorful.apk")) {
                    send(exchange, 200, "application/vnd.android.package-archive", pluginApk);
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            JsonObject body;
            if (host.equals("geoapi.qweather.com")) {
                body = authorized(q) ? geo(path, q) : code("401");
            } else if (host.equals("devapi.qweather.com") || host.equals("api.qweather.com")) {
                body = authorized(q) ? weather(path, q) : code("401");
            } else {
                body = code("404");
            }
            sendJson(exchange, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, code("500"));
        }
    }

    void serveApp(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/api/privacy_policy")) {
                String page = path.equals("/api/privacy_policy") ? "privacy_policy"
                        : "privacy_policy_" + path.substring("/api/privacy_policy/".length());
                Path file = home.resolve("data/pages").resolve(page.replace("/", "") + ".html");
                if (Files.exists(file)) {
                    send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            JsonObject body;
            JsonObject posted = method.equals("POST") ? readJson(exchange) : null;
            switch (path) {
                case "/api/feedback":
                    body = posted == null ? listFeedback(q) : storeFeedback(posted);
                    break;
                case "/api/register":
                    body = posted == null ? code("400") : register(posted);
                    break;
                case "/api/version":
                    body = version(posted != null && posted.has("versionCode")
                            ? posted.get("versionCode").getAsString() : q.get("versionCode"), posted != null);
                    break;
                default:
                    body = code("404");
            }
            sendJson(exchange, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, code("500"));
        }
    }

    boolean authorized(Map<String, String> q) {
        return q.get("key") != null && keys.contains(q.get("key"));
    }

    static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.toLowerCase(Locale.ROOT);
        int colon = host.indexOf(':');
        return colon < 0 ? host : host.substring(0, colon);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static JsonObject readJson(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement element = text.isBlank() ? null : JsonParser.parseString(text);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    static void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject code(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    // ------------------------------------------------------------------ city lookup (geoapi)

    JsonObject geo(String path, Map<String, String> q) {
        int number = clamp(parseInt(q.get("number"), 10), 1, 20);
        List<City> found;
        if (path.equals("/v2/city/lookup")) {
            String location = q.get("location");
            if (location == null || location.isBlank()) {
                return code("400");
            }
            found = lookup(location.trim(), q.get("adm"));
        } else if (path.equals("/v2/city/top")) {
            found = new ArrayList<>(cities);
            found.sort(Comparator.comparingInt((City c) -> c.rank).thenComparing(c -> c.id));
        } else {
            return code("404");
        }
        if (q.get("range") != null && !q.get("range").equalsIgnoreCase("cn") && !q.get("range").equalsIgnoreCase("world")) {
            found = new ArrayList<>();
        }
        if (found.isEmpty()) {
            return code("404");
        }
        JsonArray list = new JsonArray();
        for (City city : found.subList(0, Math.min(number, found.size()))) {
            list.add(city.json());
        }
        JsonObject o = code("200");
        o.add(path.equals("/v2/city/top") ? "topCityList" : "location", list);
        o.add("refer", refer());
        return o;
    }

    /** By LocationID, by "lon,lat" (nearest first) or by name, like the service's fuzzy search. */
    List<City> lookup(String location, String adm) {
        List<City> found = new ArrayList<>();
        String[] lonLat = location.split(",");
        if (lonLat.length == 2 && isNumber(lonLat[0]) && isNumber(lonLat[1])) {
            double lon = Double.parseDouble(lonLat[0]);
            double lat = Double.parseDouble(lonLat[1]);
            found.addAll(cities);
            found.sort(Comparator.comparingDouble(c -> c.distanceTo(lat, lon)));
            // Only places within 100 km count as the located city.
            found.removeIf(c -> c.distanceTo(lat, lon) > 100);
            return found;
        }
        City byId = city(location);
        if (byId != null) {
            found.add(byId);
            return found;
        }
        String name = strip(location);
        if (name.isEmpty()) {
            return found;
        }
        for (City city : cities) {
            boolean match = city.name.contains(name) || name.contains(city.name) || strip(city.adm2).equals(name);
            boolean inAdm = adm == null || adm.isBlank() || city.adm1.contains(strip(adm)) || city.adm2.contains(strip(adm));
            if (match && inAdm) {
                found.add(city);
            }
        }
        // Exact names first, then the bigger places.
        found.sort(Comparator.comparingInt((City c) -> c.name.equals(name) ? 0 : 1).thenComparingInt(c -> c.rank));
        return found;
    }

    static String strip(String name) {
        String s = name.trim();
        for (String suffix : new String[]{"特别行政区", "自治区", "省", "市", "区", "县"}) {
            if (s.length() > suffix.length() + 1 && s.endsWith(suffix)) {
                return s.substring(0, s.length() - suffix.length());
            }
        }
        return s;
    }

    City city(String id) {
        for (City city : cities) {
            if (city.id.equals(id)) {
                return city;
            }
        }
        return null;
    }

    /** Weather endpoints take a LocationID or "lon,lat"; anything else is unknown (404). */
    City weatherCity(String location) {
        if (location == null) {
            return null;
        }
        City city = city(location.trim());
        if (city == null && location.contains(",")) {
            List<City> near = lookup(location.trim(), null);
            city = near.isEmpty() ? null : near.get(0);
        }
        return city;
    }

    static JsonObject refer() {
        JsonObject refer = new JsonObject();
        JsonArray sources = new JsonArray();
        sources.add("QWeather");
        JsonArray license = new JsonArray();
        license.add("QWeather Developers License");
        refer.add("sources", sources);
        refer.add("license", license);
        return refer;
    }

    // ------------------------------------------------------------------ weather (devapi)

    JsonObject weather(String path, Map<String, String> q) {
        if (q.get("location") == null || q.get("location").isBlank()) {
            return code("400");
        }
        City city = weatherCity(q.get("location"));
        if (city == null) {
            return code("404");
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(city.tz));
        JsonObject o = code("200");
        o.addProperty("updateTime", now.truncatedTo(ChronoUnit.HOURS).format(MINUTE));
        o.addProperty("fxLink", "https://www.qweather.com/weather/" + city.id + ".html");
        switch (path) {
            case "/v7/weather/now":
                o.add("now", now(city, now));
                break;
            case "/v7/weather/24h":
                o.add("hourly", hourly(city, now));
                break;
            case "/v7/weather/3d":
            case "/v7/weather/7d":
            case "/v7/weather/10d":
            case "/v7/weather/15d":
                int days = Integer.parseInt(path.substring("/v7/weather/".length(), path.length() - 1));
                JsonArray daily = new JsonArray();
                for (int i = 0; i < days; i++) {
                    daily.add(day(city, now.toLocalDate().plusDays(i)).json());
                }
                o.add("daily", daily);
                break;
            case "/v7/air/now":
                o.add("now", air(city, now));
                break;
            case "/v7/warning/now":
                o.add("warning", warning(city, now));
                break;
            case "/v7/indices/1d":
            case "/v7/indices/3d":
                JsonArray list = indices(city, now.toLocalDate(), path.endsWith("3d") ? 3 : 1, q.get("type"));
                if (list == null) {
                    return code("400");
                }
                o.add("daily", list);
                break;
            default:
                return code("404");
        }
        o.add("refer", refer());
        return o;
    }

    /** One day's weather of a city: all of it follows from the city's climate, its id and the date. */
    final class Day {
        final City city;
        final LocalDate date;
        final int tempMax, tempMin, humidity, uvIndex, windScale, wind360Day, wind360Night, pressure, vis, cloud;
        final String[] codeDay, codeNight;
        final double precip;
        final int sunrise, sunset;

        Day(City city, LocalDate date) {
            this.city = city;
            this.date = date;
            SplittableRandom r = random(city.id, date.toString());
            double season = -Math.cos(2 * Math.PI * (date.getDayOfYear() - 20) / 365.25);
            double mean = city.tempMean + city.tempAmp * season + r.nextDouble(-3.5, 3.5);
            int spread = 5 + r.nextInt(6);
            String[] day = pick(r);
            String[] night = pick(r);
            if (Double.parseDouble(day[3]) > 0) {
                spread -= 3;
            }
            int max = (int) Math.round(mean + spread / 2.0);
            int min = max - spread;
            this.tempMax = max;
            this.tempMin = min;
            this.codeDay = max <= 2 ? codes.get(Integer.parseInt(day[7])) : day;
            this.codeNight = min <= 0 ? codes.get(Integer.parseInt(night[7])) : night;
            this.precip = Math.round((Double.parseDouble(codeDay[3]) + Double.parseDouble(codeNight[3])) / 2
                    * r.nextDouble(0.6, 1.5) * 10) / 10.0;
            this.cloud = Integer.parseInt(codeDay[4]);
            this.humidity = clamp((int) (40 + cloud * 0.45 + r.nextInt(15)), 10, 100);
            this.windScale = 1 + r.nextInt(r.nextInt(10) == 0 ? 7 : 4);
            this.wind360Day = Integer.parseInt(winds.get(r.nextInt(winds.size()))[1]);
            this.wind360Night = Integer.parseInt(winds.get(r.nextInt(winds.size()))[1]);
            this.pressure = 1000 + r.nextInt(30);
            this.vis = codeDay[0].equals("501") ? 1 : codeDay[0].equals("502") ? 5 : 10 + r.nextInt(20);
            this.uvIndex = clamp((int) Math.round((7 + 4 * season) * (100 - cloud) / 100.0 + r.nextInt(2)), 1, 11);
            int[] sun = sun(city.lat, city.lon, date, city.tz);
            this.sunrise = sun[0];
            this.sunset = sun[1];
        }

        String[] pick(SplittableRandom r) {
            double total = 0;
            for (String[] row : codes.values()) {
                total += Double.parseDouble(row[2]);
            }
            double x = r.nextDouble(total);
            for (String[] row : codes.values()) {
                x -= Double.parseDouble(row[2]);
                if (x < 0) {
                    return row;
                }
            }
            return codes.values().iterator().next();
        }

        boolean rainy() {
            return precip > 0;
        }

        boolean isDay(int minuteOfDay) {
            return minuteOfDay >= sunrise && minuteOfDay < sunset;
        }

        String icon(boolean dayTime) {
            return dayTime ? codeDay[0] : codeNight[5];
        }

        String text(boolean dayTime) {
            return dayTime ? codeDay[1] : codeNight[6];
        }

        /** Temperature at a minute of this day: lowest near sunrise, highest at 14:00. */
        double tempAt(int minute) {
            double low = tempMin, high = tempMax;
            if (minute < sunrise) {
                Day before = day(city, date.minusDays(1));
                double t = (minute + 1440 - 840.0) / (sunrise + 1440 - 840.0);
                return before.tempMax + (low - before.tempMax) * t;
            }
            if (minute <= 840) {
                return low + (high - low) * Math.sin(Math.PI / 2 * (minute - sunrise) / (840.0 - sunrise));
            }
            Day next = day(city, date.plusDays(1));
            double t = (minute - 840.0) / (next.sunrise + 1440 - 840.0);
            return high + (next.tempMin - high) * t;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("fxDate", date.toString());
            o.addProperty("sunrise", hm(sunrise));
            o.addProperty("sunset", hm(sunset));
            double age = moonAge(date);
            int moonrise = (sunrise + (int) Math.round(age * 1440 / 29.530588)) % 1440;
            o.addProperty("moonrise", hm(moonrise));
            o.addProperty("moonset", hm((moonrise + 745) % 1440));
            int phase = (int) Math.round(age / 29.530588 * 8) % 8;
            o.addProperty("moonPhase", new String[]{"新月", "蛾眉月", "上弦月", "盈凸月", "满月", "亏凸月", "下弦月", "残月"}[phase]);
            o.addProperty("moonPhaseIcon", String.valueOf(800 + phase));
            o.addProperty("tempMax", String.valueOf(tempMax));
            o.addProperty("tempMin", String.valueOf(tempMin));
            o.addProperty("iconDay", codeDay[0]);
            o.addProperty("textDay", codeDay[1]);
            o.addProperty("iconNight", codeNight[5]);
            o.addProperty("textNight", codeNight[6]);
            o.addProperty("wind360Day", String.valueOf(wind360Day));
            o.addProperty("windDirDay", windDir(wind360Day));
            o.addProperty("windScaleDay", scale(windScale));
            o.addProperty("windSpeedDay", String.valueOf(speed(windScale)));
            o.addProperty("wind360Night", String.valueOf(wind360Night));
            o.addProperty("windDirNight", windDir(wind360Night));
            o.addProperty("windScaleNight", scale(Math.max(1, windScale - 1)));
            o.addProperty("windSpeedNight", String.valueOf(speed(Math.max(1, windScale - 1))));
            o.addProperty("humidity", String.valueOf(humidity));
            o.addProperty("precip", String.valueOf(precip));
            o.addProperty("pressure", String.valueOf(pressure));
            o.addProperty("vis", String.valueOf(vis));
            o.addProperty("cloud", String.valueOf(cloud));
            o.addProperty("uvIndex", String.valueOf(uvIndex));
            return o;
        }
    }

    Day day(City city, LocalDate date) {
        return new Day(city, date);
    }

    JsonObject now(City city, ZonedDateTime now) {
        Day day = day(city, now.toLocalDate());
        int minute = now.getHour() * 60 + now.getMinute();
        boolean dayTime = day.isDay(minute);
        SplittableRandom r = random(city.id, now.toLocalDate() + "T" + now.getHour());
        int temp = (int) Math.round(day.tempAt(minute));
        int wind360 = dayTime ? day.wind360Day : day.wind360Night;
        JsonObject o = new JsonObject();
        o.addProperty("obsTime", now.truncatedTo(ChronoUnit.HOURS).format(MINUTE));
        o.addProperty("temp", String.valueOf(temp));
        o.addProperty("feelsLike", String.valueOf(temp - day.windScale / 2 + (day.humidity > 80 && temp > 25 ? 2 : 0)));
        o.addProperty("icon", day.icon(dayTime));
        o.addProperty("text", day.text(dayTime));
        o.addProperty("wind360", String.valueOf(wind360));
        o.addProperty("windDir", windDir(wind360));
        o.addProperty("windScale", String.valueOf(day.windScale));
        o.addProperty("windSpeed", String.valueOf(speed(day.windScale)));
        o.addProperty("humidity", String.valueOf(clamp(day.humidity + r.nextInt(-5, 6), 5, 100)));
        o.addProperty("precip", day.rainy() ? String.valueOf(Math.round(day.precip / 24 * 10) / 10.0) : "0.0");
        o.addProperty("pressure", String.valueOf(day.pressure));
        o.addProperty("vis", String.valueOf(day.vis));
        o.addProperty("cloud", String.valueOf(day.cloud));
        o.addProperty("dew", String.valueOf(temp - (100 - day.humidity) / 5));
        return o;
    }

    JsonArray hourly(City city, ZonedDateTime now) {
        JsonArray list = new JsonArray();
        ZonedDateTime start = now.truncatedTo(ChronoUnit.HOURS).plusHours(1);
        for (int i = 0; i < 24; i++) {
            ZonedDateTime t = start.plusHours(i);
            Day day = day(city, t.toLocalDate());
            int minute = t.getHour() * 60;
            boolean dayTime = day.isDay(minute);
            int wind360 = dayTime ? day.wind360Day : day.wind360Night;
            JsonObject o = new JsonObject();
            o.addProperty("fxTime", t.format(MINUTE));
            o.addProperty("temp", String.valueOf(Math.round(day.tempAt(minute))));
            o.addProperty("icon", day.icon(dayTime));
            o.addProperty("text", day.text(dayTime));
            o.addProperty("wind360", String.valueOf(wind360));
            o.addProperty("windDir", windDir(wind360));
            o.addProperty("windScale", String.valueOf(day.windScale));
            o.addProperty("windSpeed", String.valueOf(speed(day.windScale)));
            o.addProperty("humidity", String.valueOf(day.humidity));
            o.addProperty("pop", String.valueOf(day.rainy() ? clamp((int) (40 + day.precip * 2), 0, 100) : 0));
            o.addProperty("precip", day.rainy() ? String.valueOf(Math.round(day.precip / 24 * 10) / 10.0) : "0.0");
            o.addProperty("pressure", String.valueOf(day.pressure));
            o.addProperty("cloud", String.valueOf(day.cloud));
            o.addProperty("dew", String.valueOf(day.tempMin - 2));
            list.add(o);
        }
        return list;
    }

    JsonObject air(City city, ZonedDateTime now) {
        Day day = day(city, now.toLocalDate());
        SplittableRandom r = random(city.id, "air" + now.toLocalDate());
        double winter = Math.max(0, Math.cos(2 * Math.PI * (now.getDayOfYear() - 15) / 365.25));
        double wash = day.rainy() ? 0.6 : 1.0;
        double blow = 1.0 - Math.min(0.5, day.windScale * 0.08);
        int aqi = clamp((int) Math.round(city.aqiBase * (1 + winter * 0.8) * wash * blow * r.nextDouble(0.6, 1.6)), 10, 500);
        String[] level = aqiLevels.get(aqiLevels.size() - 1);
        for (String[] row : aqiLevels) {
            if (aqi <= Integer.parseInt(row[0])) {
                level = row;
                break;
            }
        }
        int pm2p5 = (int) Math.round(aqi <= 50 ? aqi * 0.7 : aqi <= 100 ? 35 + (aqi - 50) * 0.8 : 75 + (aqi - 100) * 0.8);
        JsonObject o = new JsonObject();
        o.addProperty("pubTime", now.truncatedTo(ChronoUnit.HOURS).format(MINUTE));
        o.addProperty("aqi", String.valueOf(aqi));
        o.addProperty("level", level[1]);
        o.addProperty("category", level[2]);
        o.addProperty("primary", aqi <= 50 ? "NA" : winter > 0.3 ? "PM2.5" : "O3");
        o.addProperty("pm10", String.valueOf((int) Math.round(pm2p5 * r.nextDouble(1.3, 1.9))));
        o.addProperty("pm2p5", String.valueOf(pm2p5));
        o.addProperty("no2", String.valueOf(10 + r.nextInt(50)));
        o.addProperty("so2", String.valueOf(2 + r.nextInt(15)));
        o.addProperty("co", String.valueOf(Math.round(r.nextDouble(0.3, 1.5) * 10) / 10.0));
        o.addProperty("o3", String.valueOf((int) (40 + (1 - winter) * 80 * r.nextDouble(0.5, 1.2))));
        return o;
    }

    /** Warnings follow from the generated weather and the thresholds in warnings.csv. */
    JsonArray warning(City city, ZonedDateTime now) {
        LocalDate today = now.toLocalDate();
        Day d0 = day(city, today);
        Day d2 = day(city, today.plusDays(2));
        JsonArray list = new JsonArray();
        for (String[] w : warnings) {
            double value;
            switch (w[2]) {
                case "precip": value = d0.codeDay[0].startsWith("3") ? d0.precip : 0; break;
                case "snow": value = d0.codeDay[0].startsWith("4") ? d0.precip : 0; break;
                case "tempDrop": value = d0.tempMin - d2.tempMin; break;
                case "windScale": value = d0.windScale; break;
                case "tempMax": value = d0.tempMax; break;
                case "frost": value = -d0.tempMin; break;
                case "ice": value = d0.rainy() && d0.tempMin <= 0 ? 1 : 0; break;
                case "code501": value = d0.codeDay[0].equals("501") ? 1 : 0; break;
                case "code502": value = d0.codeDay[0].equals("502") ? 1 : 0; break;
                default: value = 0;
            }
            double threshold = Double.parseDouble(w[3]);
            if (value < threshold) {
                continue;
            }
            int index = clamp((int) ((value - threshold) / Double.parseDouble(w[4])), 0, warningLevels.size() - 1);
            String[] level = warningLevels.get(index);
            ZonedDateTime pub = now.truncatedTo(ChronoUnit.DAYS).plusHours(6);
            JsonObject o = new JsonObject();
            o.addProperty("id", city.id + "-" + today.toString().replace("-", "") + "-" + w[0]);
            o.addProperty("sender", city.name + "气象台");
            o.addProperty("pubTime", pub.format(MINUTE));
            o.addProperty("title", city.name + "气象台发布" + w[1] + level[1] + "预警");
            o.addProperty("startTime", pub.format(MINUTE));
            o.addProperty("endTime", pub.plusDays(1).format(MINUTE));
            o.addProperty("status", "active");
            o.addProperty("level", level[1]);
            o.addProperty("severity", level[2]);
            o.addProperty("severityColor", level[3]);
            o.addProperty("type", w[0]);
            o.addProperty("typeName", w[1]);
            o.addProperty("urgency", "");
            o.addProperty("certainty", "");
            o.addProperty("text", w[5].replace("{city}", city.name).replace("{value}", String.valueOf((int) threshold)));
            o.addProperty("related", "");
            list.add(o);
        }
        return list;
    }

    JsonArray indices(City city, LocalDate today, int days, String types) {
        List<String> wanted = new ArrayList<>();
        for (String t : (types == null ? "" : types).split(",")) {
            if (!t.isBlank()) {
                wanted.add(t.trim());
            }
        }
        if (wanted.isEmpty()) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < days; i++) {
            LocalDate date = today.plusDays(i);
            Day day = day(city, date);
            List<String> seen = new ArrayList<>();
            for (String[] row : indices) {
                String type = row[0];
                if (seen.contains(type) || !(wanted.contains("0") || wanted.contains(type))) {
                    continue;
                }
                seen.add(type);
                double metric = metric(type, day);
                String[] best = null;
                for (String[] candidate : indices) {
                    if (candidate[0].equals(type) && Double.parseDouble(candidate[2]) <= metric
                            && (best == null || Double.parseDouble(candidate[2]) > Double.parseDouble(best[2]))) {
                        best = candidate;
                    }
                }
                if (best == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("date", date.toString());
                o.addProperty("type", type);
                o.addProperty("name", best[1]);
                o.addProperty("level", best[3]);
                o.addProperty("category", best[4]);
                o.addProperty("text", best[5]);
                list.add(o);
            }
        }
        return list;
    }

    double metric(String type, Day day) {
        double mean = (day.tempMax + day.tempMin) / 2.0;
        switch (type) {
            case "1": return day.rainy() ? 0 : (mean >= 10 && mean <= 28 ? 2 : 1);
            case "2":
                for (int i = 0; i < 3; i++) {
                    if (day(day.city, day.date.plusDays(i)).rainy()) {
                        return i;
                    }
                }
                return 3;
            case "3": case "8": return mean;
            case "5": return day.uvIndex;
            case "9": return day.tempMax - day.tempMin + (day.windScale >= 5 ? 4 : 0);
            default: return -1;
        }
    }

    // ------------------------------------------------------------------ app server (api.service.example)

    synchronized JsonObject storeFeedback(JsonObject posted) throws IOException {
        String content = posted.has("content") ? posted.get("content").getAsString().trim() : "";
        if (content.isEmpty()) {
            JsonObject o = code("400");
            o.addProperty("result", "反馈内容为空");
            return o;
        }
        posted.addProperty("time", ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).format(MINUTE));
        Path file = work.resolve("feedback.jsonl");
        Files.write(file, (GSON.toJson(posted) + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        JsonObject o = code("200");
        // No ASCII spaces or commas: the app reads result as a bare string.
        o.addProperty("result", "反馈已提交，这是第" + stored(file).size() + "条反馈，感谢您的支持！");
        return o;
    }

    synchronized JsonObject listFeedback(Map<String, String> q) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject item : stored(work.resolve("feedback.jsonl"))) {
            list.add(item);
        }
        JsonObject o = code("200");
        o.add("result", list);
        return o;
    }

    synchronized JsonObject register(JsonObject user) throws IOException {
        String openId = user.has("open_id") ? user.get("open_id").getAsString() : "";
        if (openId.isEmpty()) {
            JsonObject o = code("400");
            o.addProperty("result", "缺少open_id");
            return o;
        }
        Path file = work.resolve("users.jsonl");
        List<JsonObject> users = stored(file);
        JsonObject known = null;
        for (JsonObject u : users) {
            if (openId.equals(u.get("open_id").getAsString())) {
                known = u;
            }
        }
        user.addProperty("time", ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).format(MINUTE));
        Files.write(file, (GSON.toJson(user) + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        String nickname = user.has("nickname") ? user.get("nickname").getAsString() : "";
        JsonObject o = code("200");
        o.addProperty("result", known == null ? "注册成功，欢迎" + nickname : "欢迎回来，" + nickname);
        return o;
    }

    static List<JsonObject> stored(Path file) throws IOException {
        List<JsonObject> items = new ArrayList<>();
        if (Files.exists(file)) {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                if (!line.isBlank()) {
                    items.add(JsonParser.parseString(line).getAsJsonObject());
                }
            }
        }
        return items;
    }

    /** Newest version from data/version.properties; "201" (nothing to offer) when the caller has it. */
    JsonObject version(String callerCode, boolean wrapped) throws IOException {
        Properties p = new Properties();
        try (Reader in = Files.newBufferedReader(home.resolve("data/version.properties"), StandardCharsets.UTF_8)) {
            p.load(in);
        }
        int newest = Integer.parseInt(p.getProperty("versionCode"));
        if (callerCode != null && !callerCode.isBlank() && parseInt(callerCode, 0) >= newest) {
            return code("201");
        }
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", newest);
        v.addProperty("versionName", p.getProperty("versionName"));
        v.addProperty("describe", p.getProperty("describe"));
        v.addProperty("force", Boolean.parseBoolean(p.getProperty("force")));
        v.addProperty("downloadUrl", p.getProperty("downloadUrl"));
        JsonObject o = code("200");
        if (wrapped) {
            o.add("result", v);
        } else {
            for (Map.Entry<String, JsonElement> e : v.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    // ------------------------------------------------------------------ helpers

    static final class City {
        final String id, name, adm2, adm1, country, tz;
        final double lat, lon, tempMean, tempAmp, aqiBase;
        final int rank;

        City(String[] r) {
            id = r[0];
            name = r[1];
            adm2 = r[2];
            adm1 = r[3];
            country = r[4];
            lat = Double.parseDouble(r[5]);
            lon = Double.parseDouble(r[6]);
            tz = r[7];
            rank = Integer.parseInt(r[8]);
            tempMean = Double.parseDouble(r[9]);
            tempAmp = Double.parseDouble(r[10]);
            aqiBase = Double.parseDouble(r[11]);
        }

        double distanceTo(double lat2, double lon2) {
            double dLat = Math.toRadians(lat2 - lat), dLon = Math.toRadians(lon2 - lon);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
            return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("id", id);
            o.addProperty("lat", String.format(Locale.ROOT, "%.5f", lat));
            o.addProperty("lon", String.format(Locale.ROOT, "%.5f", lon));
            o.addProperty("adm2", adm2);
            o.addProperty("adm1", adm1);
            o.addProperty("country", country);
            o.addProperty("tz", tz);
            o.addProperty("utcOffset", "+08:00");
            o.addProperty("isDst", "0");
            o.addProperty("type", "city");
            o.addProperty("rank", String.valueOf(rank));
            o.addProperty("fxLink", "https://www.qweather.com/weather/" + id + ".html");
            return o;
        }
    }

    static SplittableRandom random(String cityId, String salt) {
        long seed = 1125899906842597L;
        for (char c : (cityId + "|" + salt).toCharArray()) {
            seed = 31 * seed + c;
        }
        return new SplittableRandom(seed);
    }

    /** Sunrise and sunset, minutes after local midnight (sunrise equation with refraction). */
    static int[] sun(double lat, double lon, LocalDate date, String tz) {
        int n = date.getDayOfYear();
        double decl = Math.toRadians(23.44) * Math.sin(Math.toRadians(360.0 / 365 * (284 + n)));
        double b = Math.toRadians(360.0 / 364 * (n - 81));
        double eot = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
        double phi = Math.toRadians(lat);
        double cos = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(decl)) / (Math.cos(phi) * Math.cos(decl));
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) * 4;
        int offset = ZoneId.of(tz).getRules().getOffset(date.atStartOfDay(ZoneId.of(tz)).toInstant()).getTotalSeconds() / 60;
        double noon = 720 - 4 * lon - eot + offset;
        return new int[]{(int) Math.round(noon - halfDay), (int) Math.round(noon + halfDay)};
    }

    /** Days since the last new moon (mean synodic month from the new moon of 2000-01-06 18:14 UTC). */
    static double moonAge(LocalDate date) {
        double days = ChronoUnit.MINUTES.between(ZonedDateTime.of(2000, 1, 6, 18, 14, 0, 0, ZoneId.of("UTC")),
                date.atTime(12, 0).atZone(ZoneId.of("Asia/Shanghai"))) / 1440.0;
        return ((days % 29.530588) + 29.530588) % 29.530588;
    }

    String windDir(int wind360) {
        for (String[] w : winds) {
            if (Integer.parseInt(w[1]) == wind360) {
                return w[0];
            }
        }
        return "无持续风向";
    }

    static String scale(int scale) {
        return scale <= 1 ? "1-2" : scale <= 3 ? "3-4" : scale + "-" + (scale + 1);
    }

    static int speed(int scale) {
        return (int) Math.round(3.01 * Math.pow(scale, 1.5));
    }

    static String hm(int minutes) {
        int m = ((minutes % 1440) + 1440) % 1440;
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean isNumber(String s) {
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
