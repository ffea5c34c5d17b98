// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: fetchAndActivate reads the
// key/value document /remote_config.json from the classpath (a JSON object, config key -> string
// value) instead of Firebase's servers; the fetch fails when that file is absent or unreadable.
// getString answers the activated value, else the default, else "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
  static final String CONFIG_RESOURCE = "/remote_config.json";

  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private final Map<String, String> activated = new HashMap<>();

  private FirebaseRemoteConfig() {
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Task.forResult(null);
  }

  public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
    this.defaults.clear();
    for (Map.Entry<String, Object> e : defaults.entrySet()) {
      this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
    }
    return Task.forResult(null);
  }

  /** Reads /remote_config.json and activates its values; the task's result is true on success. */
  public Task<Boolean> fetchAndActivate() {
    Map<String, String> fetched = new HashMap<>();
    try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(CONFIG_RESOURCE)) {
      if (in == null) {
        throw new FileNotFoundException(CONFIG_RESOURCE + " is not on the classpath");
      }
      JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
        String key = keys.next();
        fetched.put(key, json.getString(key));
      }
    } catch (Exception e) {
      return Task.forException(e);
    }
    synchronized (this) {
      activated.clear();
      activated.putAll(fetched);
    }
    // Always true when the file is read, even if the values are unchanged; Firebase gives false
    // when nothing new was activated.
    return Task.forResult(Boolean.TRUE);
  }

  public synchronized String getString(String key) {
    String value = activated.get(key);
    if (value == null) {
      value = defaults.get(key);
    }
    return value != null ? value : "";
  }
}
