package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.shared.data.model.DeleteCommentResponse;

import java.util.List;

/**
 * Subclassing keeps the Comment element type readable at runtime despite erasure.
 */
public final class DeleteCommentListTypeToken extends TypeToken<List<DeleteCommentResponse.Comment>> {
}
