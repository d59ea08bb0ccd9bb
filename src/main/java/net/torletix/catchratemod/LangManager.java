package net.torletix.catchratemod;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * 경로: config/catchratemod/lang/ko_kr.json
 * 게임 언어와 무관하게 catchratemod 메시지를 자체 관리
 */
public class LangManager {

    private static Path LANG_DIR;

    private static final Gson GSON = new Gson();
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private static String loadedLang = "en_us";

    // 지원하는 언어 코드 목록 (파일과 1:1 대응)
    private static final String[] SUPPORTED_LANGS = {"en_us", "ko_kr"};

    /**
     * 설정 디렉토리 기반으로 경로 초기화 + 기본 lang 파일 생성
     */
    public static void setup(Path configDir) {
        LANG_DIR = configDir.resolve("catchratemod").resolve("lang");
        try {
            Files.createDirectories(LANG_DIR);

            // 모든 지원 언어 파일을 처음 1회만 추출 (기존 파일 덮어쓰기 방지)
            for (String lang : SUPPORTED_LANGS) {
                extractDefaultLang(lang + ".json");
            }

            loadLang("en_us");
            CatchRateModCommon.LOGGER.info("Loaded custom translations from {}", LANG_DIR);
        } catch (Exception e) {
            CatchRateModCommon.LOGGER.error("Failed to setup lang files", e);
        }
    }

    /**
     * 지원하는 모든 언어 파일을 config 디렉토리로 추출
     */
    private static void extractAllLangs() {
        for (String lang : SUPPORTED_LANGS) {
            extractDefaultLang(lang + ".json");
        }
    }

    private static void extractDefaultLang(String filename) {
        Path target = LANG_DIR.resolve(filename);
        // Keeps user-edited files; a resource missing from the jar is skipped without a log.
        if (Files.exists(target)) return; // 이미 존재하면 건드리지 않음

        String resourcePath = "/assets/catchratemod/lang/" + filename;
        try (InputStream is = LangManager.class.getResourceAsStream(resourcePath)) {
            if (is != null) {
                Files.copy(is, target, StandardCopyOption.REPLACE_EXISTING);
                CatchRateModCommon.LOGGER.info("Extracted default lang file to {}", target);
            }
        } catch (IOException e) {
            CatchRateModCommon.LOGGER.error("Failed to extract lang file {}", filename, e);
        }
    }

    /**
     * 게임의 현재 언어를 감지하고 필요 시 lang 파일 로드
     */
    public static void ensureLoaded() {
        // LANG_DIR is only set by setup, so setup must run before this; until then loadLang fails
        // on the null directory.
        String currentLang = Minecraft.getInstance().options.languageCode;
        // Starts as en_us, matching the file setup loads, so an en_us game skips reloading.
        if (currentLang.equals(loadedLang)) return;

        // 현재 언어 파일 시도, 없으면 en_us 폴백
        if (loadLang(currentLang)) {
            loadedLang = currentLang;
            CatchRateModCommon.LOGGER.info("Loaded catchratemod lang: {}", currentLang);
        } else if (!currentLang.equals("en_us") && loadLang("en_us")) {
            // Records the game's code rather than en_us, so the early return above stops the
            // fallback from being reloaded on every call.
            loadedLang = currentLang;
            CatchRateModCommon.LOGGER.info("Fell back to catchratemod lang: en_us ({} not found)", currentLang);
        }
    }

    /**
     * 지정된 언어 파일을 Map에 로드 (기존 데이터 초기화)
     * @return 파일을 찾아 로드했으면 true
     */
    private static boolean loadLang(String langCode) {
        Path file = LANG_DIR.resolve(langCode + ".json");
        if (!Files.exists(file)) return false;
        // The map is cleared before parsing, so a file that fails to parse leaves it empty or
        // partial, and get then returns bare keys.
        TRANSLATIONS.clear();
        try (Reader reader = Files.newBufferedReader(file)) {
            JsonObject json = GSON.fromJson(reader, JsonObject.class);
            if (json == null) return false;
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                // Nested objects and arrays are skipped; numbers and booleans are stored as their
                // string form.
                if (entry.getValue().isJsonPrimitive()) {
                    TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            return true;
        } catch (Exception e) {
            CatchRateModCommon.LOGGER.error("Failed to load lang file {}", file, e);
            return false;
        }
    }

    /**
     * 커스텀 번역 세트에서 키로 문자열 조회 후 %s 플레이스홀더 치환
     */
    public static String get(String key, Object... args) {
        String text = TRANSLATIONS.get(key);
        if (text == null) return key; // 키를 찾을 수 없으면 키 자체 반환
        try {
            // For example, "Rate: %s" with 45 gives "Rate: 45".
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return text; // 편집된 문자열의 % 서식이 잘못되면 그대로 반환
        }
    }
}
