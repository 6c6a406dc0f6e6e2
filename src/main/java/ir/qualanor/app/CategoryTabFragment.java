package ir.qualanor.app;

import androidx.fragment.app.Fragment;

public class CategoryTabFragment extends Fragment {

    public static CategoryTabFragment newInstance(int id) {
        return new CategoryTabFragment();
    }
}
