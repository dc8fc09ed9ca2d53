package server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 每日签到 (SignInActivity's page, /sign/index.html; the address is ours, the app names none): the
 * user is the account whose token the page is asked for with (header Bearer-Token, as the app's web
 * pages send it). Asking for the page signs that user in for today, once a day; state() "sign.in"
 * keeps each user's days (Map of uid to Set of yyyy-MM-dd), which MyTaskEndpoints reads for the task
 * 每日签到. The page says so and how many days the user has signed in; without a known token it asks
 * the user to sign in and records nothing.
 */
public class SignInEndpoints implements EndpointGroup {

    public static final String SIGN_INS = "sign.in";

    @Override
    public void register(StandInServer server) {
        Map<String, Set<String>> signIns = new ConcurrentHashMap<>();
        DataSet data = server.data();
        data.state().put(SIGN_INS, signIns);
        server.on("/sign/index\\.html", req -> {
            AccountEndpoints.User user = AccountEndpoints.byToken(data, req.header("Bearer-Token"));
            String text = "请先登录后再签到";
            if (user != null) {
                Set<String> days = signIns.computeIfAbsent(String.valueOf(user.uid), k -> ConcurrentHashMap.newKeySet());
                text = (days.add(LocalDate.now().toString()) ? "签到成功" : "今日已签到") + "，累计签到 " + days.size() + " 天";
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>每日签到</title></head><body><p>" + text
                    + "</p></body></html>";
            return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
