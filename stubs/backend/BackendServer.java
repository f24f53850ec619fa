/*
 * Stand-in for the app's backend server (ApiUrls.PATH_URL) and for the map service's geocoder
 * (ApiUrls.BAIDU_MAP_URL), which can't be had here: a small working server on 127.0.0.1 that keeps
 * its data in memory, stores uploaded pictures in a temporary folder and serves them back under
 * upload/. Replies have the shape of ApiResult (success, msg, result); SMS codes are printed to the
 * console, as the SMS gateway's stand-in.
 *
 * Start: java backend.BackendServer [port]   (see README.md)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import cn.velneria.children.model.KChild;
import cn.velneria.children.model.KChildUsers;
import cn.velneria.children.model.KComment;
import cn.velneria.children.model.KGrowingup;
import cn.velneria.children.model.KHealth;
import cn.velneria.children.model.KUser;
import cn.velneria.children.model.KZan;
import fi.iki.elonen.NanoHTTPD;

public class BackendServer extends NanoHTTPD {

    /** The body-condition types the health screen offers. */
    private static final List<String> SBQK_TYPES = Arrays.asList("正常", "发烧", "咳嗽", "流鼻涕", "腹泻");

    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    private final Random random = new Random();
    private final File uploadDir;
    private int nextId = 1;

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, KUser> tokens = new HashMap<>();
    private final List<KUser> users = new ArrayList<>();
    private final List<KChild> children = new ArrayList<>();
    private final List<KChildUsers> bindings = new ArrayList<>();
    private final List<KHealth> healths = new ArrayList<>();
    private final List<KGrowingup> growings = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        super("127.0.0.1", port);
        uploadDir = Files.createTempDirectory("children-upload").toFile();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.getListeningPort() + "/");
    }

    /**
     * The last code sent by SMS to that phone: what its owner reads on the phone.
     */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        try {
            String contentType = session.getHeaders().get("content-type");
            if (contentType != null && contentType.startsWith("multipart/") && !contentType.contains("charset")) {
                session.getHeaders().put("content-type", contentType + "; charset=UTF-8");
            }
            session.parseBody(files);
            String uri = session.getUri().substring(1);
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, List<String>> param : session.getParameters().entrySet()) {
                params.put(param.getKey(), param.getValue().get(0));
            }
            if (uri.startsWith("upload/")) {
                File file = new File(uploadDir, uri.substring("upload/".length()));
                if (!file.isFile()) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
                }
                return newFixedLengthResponse(Response.Status.OK, "image/jpeg", new FileInputStream(file), file.length());
            }
            Object reply;
            if (uri.equals("geocoder/v2/")) {
                reply = geocode(params.get("location"));
            } else if (uri.startsWith("api/login/")) {
                reply = login(uri.substring("api/login/".length()), params);
            } else {
                KUser user = tokens.get(params.get("token"));
                reply = user == null ? fail("登录已失效，请重新登录") : call(uri, params, files, user);
            }
            return newFixedLengthResponse(Response.Status.OK, "application/json; charset=UTF-8", gson.toJson(reply));
        } catch (Exception e) {
            e.printStackTrace();
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
    }

    private Object login(String call, Map<String, String> params) {
        String phone = call.isEmpty() ? params.get("userName") : params.get("phone");
        KUser user = null;
        for (KUser u : users) {
            if (u.getPhone().equals(phone)) {
                user = u;
            }
        }
        switch (call) {
            case "code":
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": 验证码 " + code);
                return ok(null);
            case "reg":
                if (params.get("code") == null || !params.get("code").equals(codes.get(phone))) {
                    return fail("验证码错误");
                }
                if (user != null) {
                    return fail("该手机号已注册");
                }
                user = new KUser();
                user.setId(nextId++);
                user.setPhone(phone);
                user.setName(phone);
                user.setNichen(params.get("nichen"));
                users.add(user);
                passwords.put(phone, params.get("pwd"));
                codes.remove(phone);
                return ok(user);
            case "":
                if (user == null) {
                    return fail("该手机号未注册");
                }
                if (!passwords.get(phone).equals(params.get("password"))) {
                    return fail("密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                JsonObject result = gson.toJsonTree(user).getAsJsonObject();
                result.addProperty("token", token);
                return ok(result);
            default:
                return fail("未知请求");
        }
    }

    private Object call(String uri, Map<String, String> params, Map<String, String> files, KUser user) throws IOException {
        switch (uri) {
            case "api/baby/": {
                List<KChildUsers> mine = new ArrayList<>();
                for (KChildUsers binding : bindings) {
                    if (binding.getUsersId().equals(user.getId())) {
                        mine.add(binding);
                    }
                }
                return ok(mine);
            }
            case "api/baby/save": {
                KChild child = new KChild();
                child.setId(nextId++);
                child.setName(params.get("kchild.name"));
                child.setSex(integer(params.get("kchild.sex")));
                child.setBirthday(date(params.get("kchild.birthday"), "yyyy-MM-dd"));
                child.setImg(store(files.get("file")));
                child.setInvitationcode(newInvitationcode());
                child.setGroupNumber("group" + child.getId());
                children.add(child);
                bind(child, user, integer(params.get("nexus")));
                return ok(child);
            }
            case "api/baby/update": {
                KChild child = child(integer(params.get("id")));
                if (child == null) {
                    return fail("宝宝不存在");
                }
                if (params.containsKey("name")) child.setName(params.get("name"));
                if (params.containsKey("sex")) child.setSex(integer(params.get("sex")));
                if (params.containsKey("bloodType")) child.setBloodType(params.get("bloodType"));
                if (params.containsKey("birthday")) child.setBirthday(date(params.get("birthday"), "yyyy-MM-dd HH:mm"));
                if (files.containsKey("file")) child.setImg(store(files.get("file")));
                return ok(child);
            }
            case "api/baby/resetInvitationcode": {
                KChild child = child(integer(params.get("childId")));
                if (child == null) {
                    return fail("宝宝不存在");
                }
                child.setInvitationcode(newInvitationcode());
                return ok(child.getInvitationcode());
            }
            case "api/baby/savecs": {
                for (KChild child : children) {
                    if (child.getInvitationcode().equalsIgnoreCase(params.get("invitationcode"))) {
                        for (KChildUsers binding : bindings) {
                            if (binding.getChildId().equals(child.getId()) && binding.getUsersId().equals(user.getId())) {
                                return fail("已经关注了该宝宝");
                            }
                        }
                        bind(child, user, 2);
                        return ok(null);
                    }
                }
                return fail("邀请码不存在");
            }
            case "api/jkgl/jkxxOnTime": {
                List<KHealth> day = new ArrayList<>();
                KHealth health = health(integer(params.get("childid")), date(params.get("dateTime"), "yyyy-MM-dd"), false);
                if (health != null) {
                    day.add(health);
                }
                return ok(day);
            }
            case "api/jkgl/saveHealth": {
                KHealth health = health(integer(params.get("childid")), date(params.get("shijan"), "yyyy-MM-dd"), true);
                if (params.containsKey("height")) health.setHeight(integer(params.get("height")));
                if (params.containsKey("weight")) health.setWeight(integer(params.get("weight")));
                if (params.containsKey("dabian")) health.setDabian(integer(params.get("dabian")));
                if (params.containsKey("xiaobian")) health.setXiaobian(integer(params.get("xiaobian")));
                if (params.containsKey("heshui")) health.setHeshui(integer(params.get("heshui")));
                if (params.containsKey("remarks")) health.setRemarks(params.get("remarks"));
                if (params.containsKey("sbqk")) health.setSbqk(params.get("sbqk"));
                return ok(health);
            }
            case "api/jkgl/seltype":
                return ok(SBQK_TYPES);
            case "api/growing/saveGrowing": {
                KGrowingup growing = new KGrowingup();
                growing.setId(nextId++);
                growing.setChildid(integer(params.get("childid")));
                growing.setUserid(user.getId());
                growing.setkUser(user);
                growing.setRiji(params.get("riji"));
                growing.setAddress(params.get("address"));
                growing.setTimeRecording(params.get("timeRecording"));
                growing.setCrateDate(new Date());
                List<String> photos = new ArrayList<>();
                for (int i = 0; filePart(files, "files" + i, i) != null; i++) {
                    photos.add(store(filePart(files, "files" + i, i)));
                }
                growing.setPhoto(String.join("|", photos));
                growing.setkCommentList(new ArrayList<KComment>());
                growing.setkZanList(new ArrayList<KZan>());
                growings.add(0, growing);
                return ok(growing);
            }
            case "api/growing/select": {
                List<KGrowingup> posts = new ArrayList<>();
                for (KGrowingup growing : growings) {
                    if (growing.getChildid().equals(integer(params.get("childid")))) {
                        posts.add(growing);
                    }
                }
                return ok(posts);
            }
            case "api/growing/savezan": {
                KGrowingup growing = growing(integer(params.get("gwId")));
                if (growing == null) {
                    return fail("动态不存在");
                }
                for (Iterator<KZan> zans = growing.getkZanList().iterator(); zans.hasNext(); ) {
                    if (zans.next().getUserid().equals(user.getId())) {
                        zans.remove();
                        return ok(null);
                    }
                }
                KZan zan = new KZan();
                zan.setId(nextId++);
                zan.setGwid(growing.getId());
                zan.setUserid(user.getId());
                zan.setkUser(user);
                growing.getkZanList().add(zan);
                return ok(null);
            }
            case "api/growing/savecomm": {
                KGrowingup growing = growing(integer(params.get("gwid")));
                if (growing == null) {
                    return fail("动态不存在");
                }
                KComment comment = new KComment();
                comment.setId(nextId++);
                comment.setGwid(growing.getId());
                comment.setUserid(user.getId());
                comment.setkUser(user);
                comment.setNeirong(params.get("neirong"));
                growing.getkCommentList().add(comment);
                return ok(null);
            }
            case "api/user/":
                return ok(user);
            case "api/user/updateuser":
                if (params.containsKey("nichen")) user.setNichen(params.get("nichen"));
                if (params.containsKey("sex")) user.setSex(integer(params.get("sex")));
                if (params.containsKey("birthday")) user.setBirthday(date(params.get("birthday"), "yyyy-MM-dd HH:mm"));
                if (files.containsKey("file")) user.setImg(store(files.get("file")));
                return ok(user);
            default:
                return fail("未知请求");
        }
    }

    /**
     * A place name made from the coordinates, as the map service's reverse geocoding gives one.
     */
    private Object geocode(String location) {
        // Only location is read, and the reply has only status and a formatted_address made from
        // the degrees: 39.9,116.4 gives 北纬39.9000° 东经116.4000°. The map service's reverse geocoder
        // checks the key sent with the request and answers with a street address plus more fields,
        // such as the address parts.
        String[] latLng = location.split(",");
        double lat = Double.parseDouble(latLng[0]);
        double lng = Double.parseDouble(latLng[1]);
        JsonObject result = new JsonObject();
        result.addProperty("formatted_address", String.format("%s%.4f° %s%.4f°",
                lat >= 0 ? "北纬" : "南纬", Math.abs(lat), lng >= 0 ? "东经" : "西经", Math.abs(lng)));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.add("result", result);
        return reply;
    }

    private void bind(KChild child, KUser user, Integer nexus) {
        KChildUsers binding = new KChildUsers();
        binding.setId(nextId++);
        binding.setChildId(child.getId());
        binding.setUsersId(user.getId());
        binding.setNexus(nexus);
        binding.setKchild(child);
        binding.setKuser(user);
        bindings.add(binding);
    }

    private String newInvitationcode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        while (code.length() < 6) {
            code.append(chars.charAt(random.nextInt(chars.length())));
        }
        for (KChild child : children) {
            if (child.getInvitationcode().contentEquals(code)) {
                return newInvitationcode();
            }
        }
        return code.toString();
    }

    private KChild child(Integer id) {
        for (KChild child : children) {
            if (child.getId().equals(id)) {
                return child;
            }
        }
        return null;
    }

    private KGrowingup growing(Integer id) {
        for (KGrowingup growing : growings) {
            if (growing.getId().equals(id)) {
                return growing;
            }
        }
        return null;
    }

    /**
     * That child's record of that day, made when create is true and there is none.
     */
    private KHealth health(Integer childId, Date day, boolean create) {
        for (KHealth health : healths) {
            if (health.getChildid().equals(childId) && health.getShijan().equals(day)) {
                return health;
            }
        }
        if (!create) {
            return null;
        }
        KHealth health = new KHealth();
        health.setId(nextId++);
        health.setChildid(childId);
        health.setShijan(day);
        healths.add(health);
        return health;
    }

    /**
     * Moves an uploaded temporary file into the upload folder; its path relative to the server.
     */
    private String store(String tmpFile) throws IOException {
        if (tmpFile == null) {
            return null;
        }
        String name = UUID.randomUUID() + ".jpg";
        Files.copy(new File(tmpFile).toPath(), new File(uploadDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        return "upload/" + name;
    }

    /**
     * The temporary file of the n-th file part of a request (n from 0): nanohttpd 2.3.1 keys it by
     * the part's name followed by n when n is above 0.
     */
    private static String filePart(Map<String, String> files, String name, int n) {
        return files.get(n == 0 ? name : name + n);
    }

    private static Integer integer(String value) {
        return value == null || value.isEmpty() ? null : Integer.valueOf(value);
    }

    private static Date date(String value, String pattern) {
        try {
            return value == null || value.isEmpty() ? null : new SimpleDateFormat(pattern).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("success", true);
        reply.put("msg", "操作成功");
        reply.put("result", result);
        return reply;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("success", false);
        reply.put("msg", msg);
        return reply;
    }
}
