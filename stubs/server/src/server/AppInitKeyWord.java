package server;

/** AppInit/checkKeyWord: a caption holding one of seed "banned_words" is refused with that word named. */
public class AppInitKeyWord implements Area {
    @Override
    public void register(Routes r) {
        r.on("AppInit/checkKeyWord", q -> {
            String text = q.p("keyword", "");
            for (String w : PhotoTags.seed("banned_words")) if (!w.isEmpty() && text.contains(w)) throw new Fail("内容含有敏感词：" + w);
            return "";
        });
    }
}
