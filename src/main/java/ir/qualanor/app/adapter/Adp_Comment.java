/*
 * Shows Md_Comment entries in a RecyclerView with the author's name, comment body, date and a star
 * image for the rating. rowColor is fixed when the adapter is built and picks one of two row
 * layouts for the whole list. onBindViewHolder chooses the star drawable from the rate and loads
 * it through the injected Picasso instance. Every row gets the listener held in
 * CommentItemClickListener.INSTANCE.
 */
package ir.qualanor.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import ir.qualanor.app.R;
import ir.qualanor.app.model.Md_Comment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.CommentItemClickListener;

public class Adp_Comment extends RecyclerView.Adapter<Adp_Comment.ViewHolder> {

    public List<Md_Comment> md_comments;
    /**
     * 0 selects row_comment; any other value selects row_comment_white for every row.
     */
    public int rowColor = 0;
    /**
     * Loads the star drawables for every row.
     */
    public Picasso picasso;

    public Adp_Comment(List<Md_Comment> md_comments, int rowColor, Picasso picasso) {
        this.md_comments = md_comments;
        this.rowColor = rowColor;
        this.picasso = picasso;
    }

    @Override
    public int getItemCount() {
        return md_comments.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        final Md_Comment comment = md_comments.get(position);
        holder.txtFullName.setText(comment.getFullname());
        holder.txtComment.setText(comment.getBody());
        holder.txtDate.setText(comment.getCreated_at());
        // Maps rates 0 to 5 onto drawables st_0 to st_5; for example, rate 3 loads st_3. A rate
        // outside that range matches no case, so nothing is loaded and a recycled holder keeps the
        // stars it showed before.
        switch (comment.getRate()) {
            case 0:
                picasso.load(R.drawable.st_0).into(holder.rateImage);
                break;
            case 1:
                picasso.load(R.drawable.st_1).into(holder.rateImage);
                break;
            case 2:
                picasso.load(R.drawable.st_2).into(holder.rateImage);
                break;
            case 3:
                picasso.load(R.drawable.st_3).into(holder.rateImage);
                break;
            case 4:
                picasso.load(R.drawable.st_4).into(holder.rateImage);
                break;
            case 5:
                picasso.load(R.drawable.st_5).into(holder.rateImage);
                break;
        }
        // As a View.OnClickListener it is given only the clicked view, not the comment or its
        // position.
        holder.itemView.setOnClickListener(CommentItemClickListener.INSTANCE);
    }

    @NotNull
    @Override
    public Adp_Comment.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = null;
        // The viewType argument is ignored; rowColor alone decides the layout.
        if (rowColor == 0)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment_white, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtFullName;
        public TextView txtDate;
        public TextView txtComment;
        public RoundedImageView rateImage;

        /**
         * Looks up the four views once per holder; both comment layouts must use these ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txtFullName = itemView.findViewById(R.id.txtFullName);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtComment = itemView.findViewById(R.id.txtComment);
            rateImage = itemView.findViewById(R.id.rateImage);
        }
    }
}
