package ir.qualanor.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;

import ir.qualanor.app.adapter.Adp_Category;
import ir.qualanor.app.database.TbCategory;

import java.util.List;

/**
 * One tab of CategoryActivity: the children of one category as vertical rows with logos; a tap
 * opens the product list of that child.
 */
public class CategoryTabFragment extends Fragment {

    public static CategoryTabFragment newInstance(int id) {
        CategoryTabFragment fragment = new CategoryTabFragment();
        // Kept in the arguments, so a fragment the pager recreates still knows its category.
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_tab, container, false);
        int id = getArguments().getInt("id");
        List<TbCategory> categories = SugarRecord.find(TbCategory.class, "m_parent = ?", String.valueOf(id));
        RecyclerView listCategory = view.findViewById(R.id.listCategory);
        listCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listCategory.setAdapter(new Adp_Category(categories, getContext(), 0));
        return view;
    }
}
