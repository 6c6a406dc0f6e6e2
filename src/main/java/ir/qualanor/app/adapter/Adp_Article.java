/*
 * Shows a list of Md_Article items in a RecyclerView, mixing placeholder rows with article rows.
 * getItemViewType reduces each item's view type to 0 or 1, and onCreateViewHolder inflates
 * view_empty or row_article to match. onBindViewHolder then fills article rows with the title,
 * visit count, date and a Picasso-loaded photo. Tapping an article row opens ArticleShow with the
 * article's id.
 */
package ir.qualanor.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import ir.qualanor.app.ArticleShow;
import ir.qualanor.app.R;
import ir.qualanor.app.model.Md_Article;
import ir.qualanor.app.utils.Helpers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Adp_Article extends RecyclerView.Adapter<Adp_Article.ViewHolder> {

    /**
     * Held by reference, not copied, so a caller that changes this list must notify the adapter to
     * keep counts and positions in step.
     */
    public List<Md_Article> md_contents;
    public Context context;
    /**
     * Used for every photo load instead of Picasso.get(), so the caller decides which Picasso
     * setup this list uses.
     */
    public Picasso picasso;

    public Adp_Article(List<Md_Article> md_contents, Context context, Picasso picasso) {
        this.md_contents = md_contents;
        this.context = context;
        this.picasso = picasso;
    }

    @Override
    public int getItemCount() {
        return md_contents.size();
    }

    /**
     * Only two layouts ever exist: a model type of 0 stays 0, and any other value, such as 2 or
     * -1, becomes 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (md_contents.get(position).getViewType() == 0)
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        final Md_Article article = md_contents.get(position);
        // Every article row is bound, as getItemViewType folds any non-zero type into 1. A
        // placeholder row has no article views, so its holder fields are null and must not be
        // touched.
        if (getItemViewType(position) == 1) {
            holder.txtTitle.setText(article.getTitle());
            // The visit count goes through Helpers.splitDigits and follows a Persian label meaning
            // visits.
            holder.txtVisit.setText(String.format("بازدید : %s", Helpers.splitDigits(article.getVisit())));
            holder.txtCreated.setText(article.getCreated_at());
            // The photo loads asynchronously into the rounded image view of this row.
            picasso.load(article.getPhoto()).into(holder.prevImage);

            // The listener captures this binding's article, so each rebind replaces it and a
            // recycled row opens the article it shows now.
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, ArticleShow.class);
                intent.putExtra("articleId", article.getId());
                context.startActivity(intent);

            });
        }
    }

    @NotNull
    @Override
    public Adp_Article.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        // Type 0 gets the empty layout, which lacks the article view ids.
        if (viewType == 0)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_article, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView prevImage;
        public TextView txtTitle;
        public TextView txtVisit;
        public TextView txtCreated;

        /**
         * Looks up the row views once per holder, so binding does not search the view tree on
         * every scroll.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            prevImage = itemView.findViewById(R.id.prevImage);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtVisit = itemView.findViewById(R.id.txtVisit);
            txtCreated = itemView.findViewById(R.id.txtCreated);
        }
    }
}
