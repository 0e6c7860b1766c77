/*
 * Serves local HTTPS and HTTP endpoints that answer the app's weather, city lookup, skin-plugin
 * download, feedback, registration, version and privacy-page requests. ensureRunning launches main
 * in a child JVM that lives until its stdin closes. The constructor loads the data tables, and
 * start builds the plugin with aapt and binds the three servers. Weather and air figures are
 * computed rather than observed: they come from a random generator seeded by city id and date,
 * plus the city's climate columns. A city and date therefore always yield the same daily figures,
 * unlike the QWeather service, which reports measured and forecast data.
 */
package stubs.server;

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
 * Stands in, on this machine, for the servers the app calls: the weather service (QWeather v7 at
 * devapi.qweather.com, city lookup at geoapi.qweather.com; a key from data/keys.txt is required), the app's own
 * server (https api.service.example:3323: feedback, register, version; http app.example:3323, on the second
 * loopback address: privacy pages) and the CDN
 * (cdn.example: the skin plugin, built with aapt from stubs/skin-plugin). Answers follow from the data in
 * stubs/server/data (city table, climate per city, weather codes, thresholds) and from what was posted.
 * Clients: -Djdk.net.hosts.file=stubs/server/hosts, trust store target/stub-keystore.jks (pom.xml app.jvm.args).
 */
public final class ReplacementServer {

    static final int HTTPS_PORT = 443, APP_PORT = 3323;
    static final String STORE_PASS = "stubpass";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmXXX");
    private static final String[] MOON = {"新月", "蛾眉月", "上弦月", "盈凸月", "满月", "亏凸月", "下弦月", "残月"};
    private static Process child;

    final Path home, project, work;
    final List<City> cities = new ArrayList<>();
    final Map<String, String[]> codes = new LinkedHashMap<>();
    final List<String[]> winds, aqiLevels, warnings, warningLevels, indices;
    final List<String> keys = new ArrayList<>();
    byte[] pluginApk;

    /**
     * Starts the servers once per JVM, in a child JVM (apart from the TLS providers a test installs), unless
     * something already answers on their ports. The child ends when this JVM does.
     */
    public static synchronized void ensureRunning() {
        if (child != null || (served(HTTPS_PORT) && served(APP_PORT))) {
            return;
        }
        try {
            Path log = findHome().resolve("../../target/stub-server/server.log").normalize();
            Files.createDirectories(log.getParent());
            Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", System.getProperty("java.class.path"), ReplacementServer.class.getName(), "--until-stdin-closes")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log.toFile())).start();
            for (int i = 0; i < 300 && process.isAlive() && !(served(HTTPS_PORT) && served(APP_PORT)); i++) {
                Thread.sleep(100);
            }
            if (!process.isAlive() || !served(HTTPS_PORT) || !served(APP_PORT)) {
                process.destroy();
                throw new IllegalStateException("replacement server did not start, see " + log);
            }
            child = process;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("replacement server did not start: " + e, e);
        }
    }

    public static void main(String[] args) throws Exception {
        new ReplacementServer(findHome()).start();
        System.out.println("replacement server: https " + HTTPS_PORT + " and " + APP_PORT + ", http " + APP_PORT);
        if (args.length > 0 && args[0].equals("--until-stdin-closes")) {
            while (System.in.read() >= 0) {
                // the parent JVM holds the other end
            }
            System.exit(0);
        }
        Thread.currentThread().join();
    }

    static boolean served(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(port == APP_PORT ? "api.service.example" : "devapi.qweather.com", port), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static Path findHome() {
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
        this.work = Files.createDirectories(project.resolve("target/stub-server"));
        for (String[] row : csv("cities.csv")) {
            cities.add(new City(row));
        }
        for (String[] row : csv("weather_codes.csv")) {
            codes.put(row[0], row);
        }
        winds = csv("winds.csv");
        aqiLevels = csv("aqi_levels.csv");
        warnings = csv("warnings.csv");
        warningLevels = csv("warning_levels.csv");
        indices = csv("indices.csv");
        for (String[] row : csv("keys.txt")) {
            keys.add(row[0].trim());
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

    void start() throws IOException {
        Path apk = work.resolve("plugin-colorful.apk");
        Path plugin = project.resolve("stubs/skin-plugin");
        run("aapt", "package", "-f", "-M", plugin.resolve("AndroidManifest.xml").toString(), "-S",
                plugin.resolve("res").toString(), "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.toString());
        pluginApk = Files.readAllBytes(apk);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        List<HttpServer> servers = new ArrayList<>(List.of(https));
        https.createContext("/", this::serveHttps);
        HttpsServer api = HttpsServer.create(new InetSocketAddress("127.0.0.1", APP_PORT), 0);
        api.setHttpsConfigurator(https.getHttpsConfigurator());
        api.createContext("/", this::serveApp);
        servers.add(api);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.2", APP_PORT), 0);
        http.createContext("/", this::serveApp);
        servers.add(http);
        for (HttpServer server : servers) {
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
        }
    }

    SSLContext sslContext() throws IOException {
        Path keystore = project.resolve("target/stub-keystore.jks");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(in, STORE_PASS.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASS.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException("keystore " + keystore + ": " + e, e);
        }
    }

    static void run(String... command) throws IOException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                throw new IOException(command[0] + " failed: " + output);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    // ------------------------------------------------------------------ routing

    void serveHttps(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        if (host.equals("cdn.example")) {
            boolean found = path.equals("/plugin/plugin-colorful.apk");
            send(exchange, found ? 200 : 404, "application/vnd.android.package-archive", found ? pluginApk : new byte[0]);
            return;
        }
        boolean weather = host.equals("devapi.qweather.com");
        boolean geo = host.equals("geoapi.qweather.com");
        JsonObject body = !weather && !geo ? code("404") : !keys.contains(q.get("key")) ? code("401")
                : weather ? weather(path, q) : geo(path, q);
        sendJson(exchange, body);
    }

    void serveApp(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/api/privacy_policy")) {
            Path page = home.resolve("data/pages/" + path.substring(5).replace('/', '_') + ".html");
            boolean found = Files.exists(page);
            send(exchange, found ? 200 : 404, "text/html; charset=utf-8", found ? Files.readAllBytes(page) : new byte[0]);
            return;
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject posted = exchange.getRequestMethod().equals("POST") && text.startsWith("{")
                ? JsonParser.parseString(text).getAsJsonObject() : null;
        JsonObject body;
        if (path.equals("/api/feedback") && posted != null) {
            body = feedback(posted);
        } else if (path.equals("/api/register") && posted != null) {
            body = register(posted);
        } else if (path.equals("/api/version")) {
            body = version(q.get("versionCode"));
        } else {
            body = code("404");
        }
        sendJson(exchange, body);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return map;
    }

    static void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Adds name/value pairs, the values as strings like the service writes them (JSON elements as they are). */
    static JsonObject put(JsonObject o, Object... nameValues) {
        for (int i = 0; i < nameValues.length; i += 2) {
            Object value = nameValues[i + 1];
            if (value instanceof JsonElement) {
                o.add((String) nameValues[i], (JsonElement) value);
            } else {
                o.addProperty((String) nameValues[i], String.valueOf(value));
            }
        }
        return o;
    }

    static JsonObject code(String code) {
        return put(new JsonObject(), "code", code);
    }

    static JsonObject refer() {
        JsonArray sources = new JsonArray(), license = new JsonArray();
        sources.add("QWeather");
        license.add("QWeather Developers License");
        return put(new JsonObject(), "sources", sources, "license", license);
    }

    // ------------------------------------------------------------------ city lookup (geoapi)

    JsonObject geo(String path, Map<String, String> q) {
        String location = q.getOrDefault("location", "").trim();
        if (!path.equals("/v2/city/lookup")) {
            return code("404");
        } else if (location.isEmpty()) {
            return code("400");
        }
        List<City> found = lookup(location);
        if (found.isEmpty()) {
            return code("404");
        }
        JsonArray list = new JsonArray();
        // At most ten matches are returned, and the number, adm and range parameters are never
        // read, whereas the QWeather city lookup lets number ask for up to twenty and narrows by
        // adm or range.
        found.stream().limit(10).forEach(c -> list.add(c.json()));
        return put(code("200"), "location", list, "refer", refer());
    }

    /** By LocationID or by name, like the service's fuzzy search. */
    List<City> lookup(String location) {
        List<City> found = new ArrayList<>();
        String name = strip(location);
        for (City city : cities) {
            if (city.id.equals(location)) {
                return List.of(city);
            }
            if (!name.isEmpty() && (city.name.contains(name) || name.contains(city.name) || city.adm2.equals(name))) {
                found.add(city);
            }
        }
        // Exact names first, then the bigger places.
        found.sort(Comparator.comparingInt((City c) -> c.name.equals(name) || c.name.equals(location) ? 0 : 1).thenComparingInt(c -> c.rank));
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

    // ------------------------------------------------------------------ weather (devapi)

    JsonObject weather(String path, Map<String, String> q) {
        // The lang and unit parameters are never read, so the answer does not change with them,
        // whereas QWeather switches the text language and the units.
        String location = q.getOrDefault("location", "").trim();
        if (location.isEmpty()) {
            return code("400");
        }
        List<City> found = lookup(location);
        // Only an exact LocationID is accepted here. A city name, or the longitude,latitude pair
        // that QWeather also takes for weather requests, leads to code 404.
        City city = found.isEmpty() || !found.get(0).id.equals(location) ? null : found.get(0);
        if (city == null) {
            return code("404");
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(city.tz));
        JsonObject o = put(code("200"), "updateTime", now.truncatedTo(ChronoUnit.HOURS).format(MINUTE),
                "fxLink", "https://www.qweather.com/weather/" + city.id + ".html");
        JsonArray list = new JsonArray();
        if (path.equals("/v7/weather/now")) {
            put(o, "now", now(city, now));
        } else if (path.equals("/v7/weather/24h")) {
            for (int i = 1; i <= 24; i++) {
                list.add(hour(city, now.truncatedTo(ChronoUnit.HOURS).plusHours(i)));
            }
            put(o, "hourly", list);
        } else if (path.equals("/v7/weather/7d")) {
            for (int i = 0; i < 7; i++) {
                list.add(new Day(city, now.toLocalDate().plusDays(i)).json());
            }
            put(o, "daily", list);
        } else if (path.equals("/v7/air/now")) {
            put(o, "now", air(city, now));
        } else if (path.equals("/v7/warning/now")) {
            put(o, "warning", warning(city, now));
        } else if (path.equals("/v7/indices/1d") && !q.getOrDefault("type", "").isBlank()) {
            put(o, "daily", indices(new Day(city, now.toLocalDate()), List.of(q.get("type").split(","))));
        } else {
            // Any other indices path, such as the 3-day /v7/indices/3d that QWeather offers, gets
            // code 400. Any other path, including forecast spans QWeather has such as
            // /v7/weather/3d, gets 404.
            return code(path.startsWith("/v7/indices/") ? "400" : "404");
        }
        return put(o, "refer", refer());
    }

    /** One day's weather of a city: all of it follows from the city's climate, its id and the date. */
    final class Day {
        final City city;
        final LocalDate date;
        final int tempMax, tempMin, humidity, uvIndex, windScale, wind360Day, wind360Night, pressure, vis, cloud, sunrise, sunset;
        final String[] codeDay, codeNight;
        final double precip;

        Day(City city, LocalDate date) {
            this.city = city;
            this.date = date;
            // The seed is the city id plus the date, so every request for that city and day
            // repeats the same weather instead of forecasts that change as QWeather updates them.
            SplittableRandom r = random(city.id + "|" + date);
            double season = -Math.cos(2 * Math.PI * (date.getDayOfYear() - 20) / 365.25);
            String[] day = pick(r), night = pick(r);
            int spread = 5 + r.nextInt(6) - (Double.parseDouble(day[3]) > 0 ? 3 : 0);
            tempMax = (int) Math.round(city.tempMean + city.tempAmp * season + r.nextDouble(-3.5, 3.5) + spread / 2.0);
            tempMin = tempMax - spread;
            // Below freezing the rain codes give way to their snowy counterparts (coldCode).
            codeDay = tempMax <= 2 ? codes.get(day[7]) : day;
            codeNight = tempMin <= 0 ? codes.get(night[7]) : night;
            precip = Math.round((Double.parseDouble(codeDay[3]) + Double.parseDouble(codeNight[3])) / 2 * r.nextDouble(0.6, 1.5) * 10) / 10.0;
            cloud = Integer.parseInt(codeDay[4]);
            humidity = Math.min(100, (int) (40 + cloud * 0.45 + r.nextInt(15)));
            windScale = 1 + r.nextInt(r.nextInt(10) == 0 ? 7 : 4);
            wind360Day = Integer.parseInt(winds.get(r.nextInt(winds.size()))[1]);
            wind360Night = Integer.parseInt(winds.get(r.nextInt(winds.size()))[1]);
            pressure = 1000 + r.nextInt(30);
            vis = codeDay[0].equals("501") ? 1 : codeDay[0].equals("502") ? 5 : 10 + r.nextInt(20);
            uvIndex = Math.max(1, Math.min(11, (int) Math.round((7 + 4 * season) * (100 - cloud) / 100.0 + r.nextInt(2))));
            int[] sun = sun(city.lat, city.lon, date, city.tz);
            sunrise = sun[0];
            sunset = sun[1];
        }

        String[] pick(SplittableRandom r) {
            double x = r.nextDouble(codes.values().stream().mapToDouble(row -> Double.parseDouble(row[2])).sum());
            for (String[] row : codes.values()) {
                x -= Double.parseDouble(row[2]);
                if (x < 0) {
                    return row;
                }
            }
            return codes.get("100");
        }

        boolean rainy() {
            return precip > 0;
        }

        /** Temperature at a minute of this day: lowest at sunrise, highest at 14:00. */
        double tempAt(int minute) {
            if (minute < sunrise) {
                Day before = new Day(city, date.minusDays(1));
                return before.tempMax + (tempMin - before.tempMax) * (minute + 600.0) / (sunrise + 600.0);
            } else if (minute <= 840) {
                return tempMin + (tempMax - tempMin) * Math.sin(Math.PI / 2 * (minute - sunrise) / (840.0 - sunrise));
            }
            Day next = new Day(city, date.plusDays(1));
            return tempMax + (next.tempMin - tempMax) * (minute - 840.0) / (next.sunrise + 600.0);
        }

        /** The weather at a minute of this day, in the fields "now" and "hourly" share. */
        JsonObject at(int minute, ZonedDateTime time, String timeName) {
            boolean day = minute >= sunrise && minute < sunset;
            int temp = (int) Math.round(tempAt(minute));
            int wind360 = day ? wind360Day : wind360Night;
            return put(new JsonObject(), timeName, time.format(MINUTE), "temp", temp,
                    "icon", day ? codeDay[0] : codeNight[5], "text", day ? codeDay[1] : codeNight[6],
                    "wind360", wind360, "windDir", windDir(wind360), "windScale", windScale, "windSpeed", speed(windScale),
                    "humidity", humidity, "precip", rainy() ? Math.round(precip / 24 * 10) / 10.0 : "0.0",
                    "pressure", pressure, "cloud", day ? cloud : codeNight[4], "dew", temp - (100 - humidity) / 5);
        }

        JsonObject json() {
            double age = moonAge(date);
            int moonrise = sunrise + (int) Math.round(age * 1440 / 29.530588);
            int phase = (int) Math.round(age / 29.530588 * 8) % 8;
            int nightScale = Math.max(1, windScale - 1);
            // Moonrise is placed from the mean moon age, and moonset is always moonrise plus 745
            // minutes, a fixed rule rather than the computed times QWeather gives.
            return put(new JsonObject(), "fxDate", date, "sunrise", hm(sunrise), "sunset", hm(sunset),
                    "moonrise", hm(moonrise), "moonset", hm(moonrise + 745), "moonPhase", MOON[phase], "moonPhaseIcon", 800 + phase,
                    "tempMax", tempMax, "tempMin", tempMin, "iconDay", codeDay[0], "textDay", codeDay[1],
                    "iconNight", codeNight[5], "textNight", codeNight[6],
                    "wind360Day", wind360Day, "windDirDay", windDir(wind360Day), "windScaleDay", scale(windScale),
                    "windSpeedDay", speed(windScale), "wind360Night", wind360Night, "windDirNight", windDir(wind360Night),
                    "windScaleNight", scale(nightScale), "windSpeedNight", speed(nightScale), "humidity", humidity,
                    "precip", precip, "pressure", pressure, "vis", vis, "cloud", cloud, "uvIndex", uvIndex);
        }
    }

    JsonObject now(City city, ZonedDateTime now) {
        Day day = new Day(city, now.toLocalDate());
        JsonObject o = day.at(now.getHour() * 60 + now.getMinute(), now.truncatedTo(ChronoUnit.HOURS), "obsTime");
        int temp = o.get("temp").getAsInt();
        return put(o, "feelsLike", temp - day.windScale / 2 + (day.humidity > 80 && temp > 25 ? 2 : 0), "vis", day.vis);
    }

    JsonObject hour(City city, ZonedDateTime time) {
        Day day = new Day(city, time.toLocalDate());
        return put(day.at(time.getHour() * 60, time, "fxTime"), "pop", day.rainy() ? Math.min(100, (int) (40 + day.precip * 2)) : 0);
    }

    JsonObject air(City city, ZonedDateTime now) {
        Day day = new Day(city, now.toLocalDate());
        SplittableRandom r = random(city.id + "|air" + now.toLocalDate());
        double winter = Math.max(0, Math.cos(2 * Math.PI * (now.getDayOfYear() - 15) / 365.25));
        double weather = (day.rainy() ? 0.6 : 1.0) * (1.0 - Math.min(0.5, day.windScale * 0.08));
        int aqi = Math.max(10, Math.min(500, (int) Math.round(city.aqiBase * (1 + winter * 0.8) * weather * r.nextDouble(0.6, 1.6))));
        String[] level = aqiLevels.stream().filter(row -> aqi <= Integer.parseInt(row[0])).findFirst().orElseThrow();
        int pm2p5 = (int) Math.round(aqi <= 50 ? aqi * 0.7 : aqi <= 100 ? 35 + (aqi - 50) * 0.8 : 75 + (aqi - 100) * 0.8);
        return put(new JsonObject(), "pubTime", now.truncatedTo(ChronoUnit.HOURS).format(MINUTE), "aqi", aqi,
                "level", level[1], "category", level[2], "primary", aqi <= 50 ? "NA" : winter > 0.3 ? "PM2.5" : "O3",
                "pm10", (int) Math.round(pm2p5 * r.nextDouble(1.3, 1.9)), "pm2p5", pm2p5, "no2", 10 + r.nextInt(50),
                "so2", 2 + r.nextInt(15), "co", Math.round(r.nextDouble(0.3, 1.5) * 10) / 10.0,
                "o3", (int) (40 + (1 - winter) * 80 * r.nextDouble(0.5, 1.2)));
    }

    /** Warnings follow from today's generated weather and the thresholds in warnings.csv. */
    JsonArray warning(City city, ZonedDateTime now) {
        Day d0 = new Day(city, now.toLocalDate()), d2 = new Day(city, now.toLocalDate().plusDays(2));
        Map<String, Double> values = Map.of("precip", d0.codeDay[0].startsWith("3") ? d0.precip : 0,
                "snow", d0.codeDay[0].startsWith("4") ? d0.precip : 0, "tempDrop", (double) d0.tempMin - d2.tempMin,
                "windScale", (double) d0.windScale, "tempMax", (double) d0.tempMax, "frost", (double) -d0.tempMin,
                "ice", d0.rainy() && d0.tempMin <= 0 ? 1.0 : 0, "code501", d0.codeDay[0].equals("501") ? 1.0 : 0,
                "code502", d0.codeDay[0].equals("502") ? 1.0 : 0);
        // Every generated warning is published at 06:00 of the current local day and ends a day
        // later. It follows only from the generated weather and the thresholds, not from any
        // issuing weather office.
        ZonedDateTime pub = now.truncatedTo(ChronoUnit.DAYS).plusHours(6);
        JsonArray list = new JsonArray();
        for (String[] w : warnings) {
            double value = values.getOrDefault(w[2], 0.0), threshold = Double.parseDouble(w[3]), step = Double.parseDouble(w[4]);
            if (value < threshold) {
                continue;
            }
            int index = Math.min(warningLevels.size() - 1, (int) ((value - threshold) / step));
            String[] level = warningLevels.get(index);
            list.add(put(new JsonObject(), "id", city.id + "-" + d0.date.toString().replace("-", "") + "-" + w[0],
                    "sender", city.name + "气象台", "pubTime", pub.format(MINUTE),
                    "title", city.name + "气象台发布" + w[1] + level[1] + "预警", "startTime", pub.format(MINUTE),
                    "endTime", pub.plusDays(1).format(MINUTE), "status", "active", "level", level[1], "severity", level[2],
                    "severityColor", level[3], "type", w[0], "typeName", w[1], "urgency", "", "certainty", "",
                    "text", w[5].replace("{city}", city.name).replace("{value}", String.valueOf(Math.round(threshold + index * step))), "related", ""));
        }
        return list;
    }

    /** Per type, the indices.csv row with the highest bound not above the day's metric for that type. */
    JsonArray indices(Day day, List<String> types) {
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (String[] row : indices) {
            String type = row[0];
            if (seen.contains(type) || !types.contains(type)) {
                continue;
            }
            seen.add(type);
            double metric = metric(type, day);
            indices.stream().filter(c -> c[0].equals(type) && Double.parseDouble(c[2]) <= metric)
                    .max(Comparator.comparingDouble(c -> Double.parseDouble(c[2])))
                    .ifPresent(best -> list.add(put(new JsonObject(), "date", day.date, "type", type, "name", best[1],
                            "level", best[3], "category", best[4], "text", best[5])));
        }
        return list;
    }

    double metric(String type, Day day) {
        double mean = (day.tempMax + day.tempMin) / 2.0;
        switch (type) {
            case "1": case "6": return day.rainy() ? 0 : (mean >= 10 && mean <= 28 ? 2 : 1);
            case "2":
                for (int i = 0; i < 3; i++) {
                    if (new Day(day.city, day.date.plusDays(i)).rainy()) {
                        return i;
                    }
                }
                return 3;
            case "3": case "8": return mean;
            case "9": return day.tempMax - day.tempMin + (day.windScale >= 5 ? 4 : 0);
            default: return -1;
        }
    }

    // ------------------------------------------------------------------ app server (api.service.example)

    synchronized JsonObject feedback(JsonObject posted) throws IOException {
        if (!posted.has("content") || posted.get("content").getAsString().isBlank()) {
            return put(code("400"), "result", "反馈内容为空");
        }
        int count = append("feedback.jsonl", posted).size();
        // No ASCII spaces or commas: the app reads result as a bare string.
        return put(code("200"), "result", "反馈已提交，这是第" + count + "条反馈，感谢您的支持！");
    }

    synchronized JsonObject register(JsonObject user) throws IOException {
        String openId = user.has("open_id") ? user.get("open_id").getAsString() : "";
        if (openId.isEmpty()) {
            return put(code("400"), "result", "缺少open_id");
        }
        List<JsonObject> all = append("users.jsonl", user);
        long visits = all.stream().filter(u -> openId.equals(u.get("open_id").getAsString())).count();
        long users = all.stream().map(u -> u.get("open_id").getAsString()).distinct().count();
        return put(code("200"), "result", visits > 1 ? "欢迎回来，第" + visits + "次登录" : "注册成功，第" + users + "位用户");
    }

    /** Appends the item, with the time, to the store file and returns everything stored there. */
    List<JsonObject> append(String file, JsonObject item) throws IOException {
        put(item, "time", ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).format(MINUTE));
        Files.write(work.resolve(file), (item + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        List<JsonObject> items = new ArrayList<>();
        for (String line : Files.readAllLines(work.resolve(file), StandardCharsets.UTF_8)) {
            items.add(JsonParser.parseString(line).getAsJsonObject());
        }
        return items;
    }

    /** Newest version from data/version.properties; "201" (nothing newer) when ?versionCode= already has it. */
    JsonObject version(String callerCode) throws IOException {
        Properties p = new Properties();
        try (Reader in = Files.newBufferedReader(home.resolve("data/version.properties"), StandardCharsets.UTF_8)) {
            p.load(in);
        }
        int newest = Integer.parseInt(p.getProperty("versionCode"));
        if (parseInt(callerCode, -1) >= newest) {
            return code("201");
        }
        JsonObject o = code("200");
        o.addProperty("versionCode", newest);
        o.addProperty("versionName", p.getProperty("versionName"));
        o.addProperty("describe", p.getProperty("describe"));
        o.addProperty("force", Boolean.parseBoolean(p.getProperty("force")));
        o.addProperty("downloadUrl", p.getProperty("downloadUrl"));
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

        JsonObject json() {
            String offset = ZonedDateTime.now(ZoneId.of(tz)).getOffset().getId();
            // isDst is always 0, even when utcOffset, taken from the zone's current rules, already
            // includes daylight saving time; QWeather reports 1 in that case.
            return put(new JsonObject(), "name", name, "id", id, "lat", String.format(Locale.ROOT, "%.5f", lat),
                    "lon", String.format(Locale.ROOT, "%.5f", lon), "adm2", adm2, "adm1", adm1, "country", country,
                    "tz", tz, "utcOffset", offset, "isDst", 0, "type", "city", "rank", rank,
                    "fxLink", "https://www.qweather.com/weather/" + id + ".html");
        }
    }

    static SplittableRandom random(String seedText) {
        long seed = 1125899906842597L;
        for (char c : seedText.toCharArray()) {
            seed = 31 * seed + c;
        }
        return new SplittableRandom(seed);
    }

    /** Sunrise and sunset in minutes after local midnight (sunrise equation, with refraction). */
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
        return winds.stream().filter(w -> Integer.parseInt(w[1]) == wind360).map(w -> w[0]).findFirst().orElse("无持续风向");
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

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
