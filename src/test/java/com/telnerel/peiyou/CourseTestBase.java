package com.telnerel.peiyou;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnerel.peiyou.ui.kc.KcFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Consumer;

import backend.Backend;

/** Steps the course jobs (J24–J26, J37–J41) share: a main-screen tab, its grade drawer, a recorded course, the stand-in's data. */
public abstract class CourseTestBase extends AppTestBase {

    protected MainActivity main;

    /** Starts MainActivity as the student, taps the tab and returns the view of its fragment. */
    protected View openTab(String title, Class<? extends Fragment> page) {
        main = startMainAsStudent();
        waitFor("the tabs", () -> shows(main, title));
        tap(main.getWindow().getDecorView(), title);
        Fragment mainFragment = main.getSupportFragmentManager().getFragments().get(0);
        return mainFragment.getChildFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get().getView();
    }

    /** Picks a grade in the drawer that the tab's grade title opens. */
    protected void pickGrade(View tab, String grade) {
        tab.findViewById(R.id.tv_nj).performClick();
        waitFor("the grade drawer", () -> shows(main, grade));
        tap(main.getWindow().getDecorView(), grade);
    }

    /** The screen on top of the activity's fragment stack. */
    protected Fragment top() {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    /** Opens a recorded course from its card on the Courses tab and waits for its details. */
    protected View openCourse(String name) {
        View kc = openTab("课程", KcFragment.class);
        RecyclerView rv = kc.findViewById(R.id.rv);
        waitFor("the course card", () -> findText(rv, name) != null);
        tap(rv, name);
        waitFor("the course page", () -> top() instanceof PyDetailFragment && top().getView() != null);
        View root = top().getView();
        waitFor("its details", () -> name.contentEquals(((TextView) root.findViewById(R.id.tv_cla_name)).getText()));
        return root;
    }

    /** Restarts the stand-in on a copy of its data file changed by the edit. */
    protected void restartBackend(Consumer<JSONObject> edit) throws IOException {
        backend.stop();
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8));
        edit.accept(data);
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.toJSONString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(Backend.DATA_PROPERTY, file.toString());
        backend = Backend.start();
        System.clearProperty(Backend.DATA_PROPERTY);
    }

    /** What the stand-in now answers the student on this path (its data), read beside the app. */
    @SuppressWarnings("unchecked")
    protected <T> T stand(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/" + path).openConnection();
            c.setRequestProperty("Authorization", "student-token");
            try (InputStream in = c.getInputStream()) {
                return (T) JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
