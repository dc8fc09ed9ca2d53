/*
 * Builds a home screen as a vertical list whose rows follow the order of section names in
 * positions. getItemViewType maps each name to a row type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder hands the row its whole section's data, which the
 * constructor takes once from the FindBean. Most rows hold a nested RecyclerView driven by a child
 * adapter; activity and promotion rows bind straight to a view model. The question row's index is
 * recorded while row types are worked out, so refreshQuestion can rebind only that row with a new
 * question id.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.normevio.R;
import com.normevio.bean.FindBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.utils.DisplayUtils;
import com.normevio.common.view.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.normevio.databinding.FindHomeActivityItemBinding;
import com.normevio.databinding.FindHomeHotItemBinding;
import com.normevio.databinding.FindHomePromotionItemBinding;
import com.normevio.databinding.FindHomeQuestionItemBinding;
import com.normevio.databinding.FindHomeRenMaiItemBinding;
import com.normevio.databinding.FindHomeSpecialItemBinding;
import com.normevio.databinding.FindHomeVoteItemBinding;
import com.normevio.viewmodel.FindHomeActivityItemViewModel;
import com.normevio.viewmodel.FindHomeHotItemViewModel;
import com.normevio.viewmodel.FindHomePromotionItemViewModel;
import com.normevio.viewmodel.FindHomeQuestionItemViewModel;
import com.normevio.viewmodel.FindHomeRenMaiItemViewModel;
import com.normevio.viewmodel.FindHomeSpecialItemViewModel;
import com.normevio.viewmodel.FindHomeVoteItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row shows one complete section, not a single item, so there is no index arithmetic between
 * adapter positions and section items.
 */
public class FindHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Ordered section descriptors: one row per entry, and the entry's name picks the row type. The
     * constructor replaces this with the caller's list by reference.
     */
    private List<FindBean.PositionBean> positions = new ArrayList<>();

    //json中每部分key值
    private final String voteListKey = "voteList";//投票
    /**
     * Section names compared with PositionBean.getName() through TextUtils.equals, so a match must
     * be exact, case included.
     */
    private final String hotArticleListKey = "hotArticleList";//热门文章
    private final String qaListKey = "qaList";//问答
    private final String specialListKey = "specialList";//专题
    private final String activityListKey = "activityList";//活动
    /**
     * Unlike the other keys, this section is a single bean rather than a list.
     */
    private final String promotionKey = "promotion";
    private final String groupListKey = "groupList";//人脉


    //json数据中每项的实体类
    private List<FindBean.HotArticleListBean> hotArticles = new ArrayList<>();
    /**
     * Section data. Each field keeps its empty default unless FindBean returns a non-null value
     * for that section.
     */
    private List<FindBean.VoteListBean> votes = new ArrayList<>();
    private List<FindBean.QaListBean> questions = new ArrayList<>();
    private List<FindBean.SpecialListBean> specials = new ArrayList<>();
    private List<FindBean.ActivityListBean> activities = new ArrayList<>();
    /**
     * Stays null when the response has no promotion; PromotionHolder.bind then leaves the row as
     * inflated.
     */
    private FindBean.PromotionListBean promotion;
    private List<FindBean.GroupListBean> groups = new ArrayList<>();


    private Context context;
    /**
     * Adapter index of the qaList row, set as a side effect of getItemViewType and read by
     * refreshQuestion; it stays 0 until a qaList row has been typed.
     */
    private int questionPosition;
    /**
     * Passed to QuestionHolder on every bind of the question row; refreshQuestion replaces it.
     */
    private long questionId;


    //item 类型
    private final int voteViewType = 5;//投票
    /**
     * Row type codes shared by getItemViewType and onCreateViewHolder; only their being distinct
     * matters here.
     */
    private final int hotViewType = 6;//热点文章
    private final int questionViewType = 7;//问答
    private final int specialViewType = 8;//专题
    private final int activityViewType = 9;//活动
    private final int promotionViewType = 10;
    private final int groupViewType = 11;//人脉

    /**
     * list must be non-null, since every getter is called on it. Each section is copied over only
     * when its getter returns non-null. Apart from the question id, changing the data later needs
     * a new adapter.
     */
    public FindHomeAdapter(Context context, List<FindBean.PositionBean> position, FindBean list, long questionId) {
        this.context = context;
        this.positions = position;
        this.questionId = questionId;

        if (list.getHotArticleList() != null) {
            hotArticles = list.getHotArticleList();
        }

        if (list.getVoteList() != null) {
            votes = list.getVoteList();
        }

        if (list.getQaList() != null) {
            questions = list.getQaList();
        }

        if (list.getSpecialList() != null) {
            specials = list.getSpecialList();
        }

        if (list.getActivityList() != null) {
            activities = list.getActivityList();
        }

        if (list.getPromotion() != null) {
            promotion = list.getPromotion();
        }

        if (list.getGroupList() != null) {
            groups = list.getGroupList();
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from positions alone, so a section with no data still gets a row;
        // its holder's bind does nothing and the layout shows as inflated.
        return positions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Names are checked in this order. For example, "qaList" at index 3 returns 7 and stores 3
        // in questionPosition. A name that matches no key, null included, falls through to the hot
        // articles type.
        if (TextUtils.equals(positions.get(position).getName(), hotArticleListKey)) {//热门文章
            return hotViewType;
        } else if (TextUtils.equals(positions.get(position).getName(), activityListKey)) {//活动
            return activityViewType;
        } else if (TextUtils.equals(positions.get(position).getName(), voteListKey)) {//投票
            return voteViewType;
        } else if (TextUtils.equals(positions.get(position).getName(), qaListKey)) {//问答
            // If several positions are named qaList, the one most recently typed is the one
            // refreshQuestion rebinds.
            questionPosition = position;
            return questionViewType;
        } else if (TextUtils.equals(positions.get(position).getName(), specialListKey)) {//专题
            return specialViewType;
        } else if (TextUtils.equals(positions.get(position).getName(), promotionKey)) {
            return promotionViewType;
        } else if (TextUtils.equals(positions.get(position).getName(), groupListKey)) {//人脉
            return groupViewType;
        }

        // Unknown section names are shown with the hot articles layout.
        return hotViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The dispatch goes by holder class rather than by view type; each holder gets its full
        // section, and the question holder also gets the current questionId.
        if (holder instanceof HotHolder) {
            ((HotHolder) holder).bind(hotArticles, position);
        } else if (holder instanceof VoteHolder) {
            ((VoteHolder) holder).bind(votes, position);
        } else if (holder instanceof SpecialHolder) {
            ((SpecialHolder) holder).bind(specials, position);
        } else if (holder instanceof ActivityHolder) {
            ((ActivityHolder) holder).bind(activities);
        } else if (holder instanceof QuestionHolder) {
            ((QuestionHolder) holder).bind(questions, questionId);
        } else if (holder instanceof PromotionHolder) {
            ((PromotionHolder) holder).bind(promotion);
        } else if (holder instanceof GroupHolder) {
            ((GroupHolder) holder).bind(groups, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch casts to the binding class generated for its layout, so a layout and its
        // binding class must stay paired. attachToRoot is false because RecyclerView attaches the
        // row itself.
        ViewDataBinding binding = null;
        if (viewType == voteViewType) {//投票
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_find_vote, parent, false);
            return new VoteHolder((FindHomeVoteItemBinding) binding, context);
        } else if (viewType == questionViewType) {//问答
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_find_question, parent, false);
            return new QuestionHolder((FindHomeQuestionItemBinding) binding, context);
        } else if (viewType == specialViewType) {//专题
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_find_special, parent, false);
            return new SpecialHolder((FindHomeSpecialItemBinding) binding, context);
        } else if (viewType == activityViewType) {//活动
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_find_huodong, parent, false);
            return new ActivityHolder((FindHomeActivityItemBinding) binding, context);
        } else if (viewType == hotViewType) {//热点文章
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_find_hot, parent, false);
            return new HotHolder((FindHomeHotItemBinding) binding, context);
        } else if (viewType == groupViewType) {//人脉
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_find_renmai, parent, false);
            return new GroupHolder((FindHomeRenMaiItemBinding) binding, context);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_find_promotion, parent, false);
            return new PromotionHolder((FindHomePromotionItemBinding) binding, context);
        }
    }

    /**
     * Vote row: the list appears as a horizontal strip with a 15dp-wide header view before the
     * first item.
     */
    class VoteHolder extends RecyclerView.ViewHolder {
        private FindHomeVoteItemViewModel viewModel;

        private FindHomeVoteItemBinding binding;

        private Context context;

        private FindVoteAdapter adapter;

        public VoteHolder(FindHomeVoteItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        /**
         * The first bind creates the view model and sets it on the binding; a rebind of a recycled
         * holder reads it back from the binding. The child adapter, its click routing and the list
         * data are set up only when adapter is null, so a rebound holder keeps the list it first
         * received. A null or empty list leaves the row untouched.
         */
        public void bind(List<FindBean.VoteListBean> list, int position) {
            if (list != null && list.size() > 0) {
                if (viewModel == null) {
                    viewModel = new FindHomeVoteItemViewModel(context);
                    binding.setViewModel(viewModel);
                } else {
                    viewModel = binding.getViewModel();
                }
                if (adapter == null) {
                    adapter = new FindVoteAdapter(context);
                    // The listener reads the viewModel field when a tap arrives, so it uses
                    // whatever model the holder holds at that moment.
                    adapter.setmOnItemClickLinstener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object o, View view) {
                            viewModel.onVoteItemClick(position, o);
                        }
                    });
                    binding.rvFindVote.setAdapter(adapter);
                    // Setting the wrapper as the adapter replaces the plain adapter set just
                    // before, so the wrapper, with its header, is what the strip displays.
                    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerView = new HeaderAndFooterRecyclerViewAdapter(adapter);
                    binding.rvFindVote.setAdapter(headerAndFooterRecyclerView);
                    // An empty LinearLayout sized by DisplayUtils.dip2px(context, 15) and matching
                    // the parent's height serves as the leading header before the first card.
                    LinearLayout lin = new LinearLayout(context);
                    lin.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtils.dip2px(context, 15), ViewGroup.LayoutParams.MATCH_PARENT));
                    headerAndFooterRecyclerView.addHeaderView(lin);
                    // Horizontal, not reversed, so the header sits at the left edge.
                    binding.rvFindVote.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    adapter.refreshData(list);
                }
            }
        }
    }


    /**
     * Question row: the same strip layout as the vote row, but the view model also carries the
     * current question id.
     */
    class QuestionHolder extends RecyclerView.ViewHolder {
        private FindHomeQuestionItemViewModel viewModel;

        private FindHomeQuestionItemBinding binding;

        private Context context;

        private FindQuestionAdapter adapter;

        public QuestionHolder(FindHomeQuestionItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        /**
         * Unlike the other list rows, a rebind pushes qId into the existing view model through
         * liftData. That is how the id from refreshQuestion reaches the screen, while the child
         * list is still loaded only on the first bind.
         */
        public void bind(List<FindBean.QaListBean> list, long qId) {
            if (list != null && list.size() > 0) {
                if (viewModel == null) {
                    viewModel = new FindHomeQuestionItemViewModel(context, qId);
                    binding.setViewModel(viewModel);
                } else {
                    viewModel = binding.getViewModel();
                    viewModel.liftData(qId);
                }
                if (adapter == null) {
                    adapter = new FindQuestionAdapter(context);
                    // Taps on a question card go to the row view model's onQuestionItemClick with
                    // the card's index and bean.
                    adapter.setmHeadLineAdLiveAndAnswerLinstener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object o, View view) {
                            viewModel.onQuestionItemClick(position, o);
                        }
                    });
                    binding.rvFindQuestion.setAdapter(adapter);
                    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerView = new HeaderAndFooterRecyclerViewAdapter(adapter);
                    binding.rvFindQuestion.setAdapter(headerAndFooterRecyclerView);
                    LinearLayout lin = new LinearLayout(context);
                    lin.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtils.dip2px(context, 15), ViewGroup.LayoutParams.MATCH_PARENT));
                    headerAndFooterRecyclerView.addHeaderView(lin);
                    binding.rvFindQuestion.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    adapter.refreshData(list);
                }


            }
        }
    }

    /**
     * Special-topic row, built like the vote row but with the click listener attached after the
     * layout manager.
     */
    class SpecialHolder extends RecyclerView.ViewHolder {
        private FindHomeSpecialItemViewModel viewModel;

        private FindHomeSpecialItemBinding binding;

        private Context context;

        private FindSpecalAdapter<FindBean.SpecialListBean> adapter;

        public SpecialHolder(FindHomeSpecialItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bind(List<FindBean.SpecialListBean> list, int position) {
            if (list != null && list.size() > 0) {
                if (viewModel == null) {
                    viewModel = new FindHomeSpecialItemViewModel(context);
                    binding.setViewModel(viewModel);
                } else {
                    viewModel = binding.getViewModel();
                }
                if (adapter == null) {
                    // The child adapter is generic and is typed here to the special-topic bean.
                    adapter = new FindSpecalAdapter<FindBean.SpecialListBean>(context);
                    binding.rvFindSpecial.setAdapter(adapter);
                    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerView = new HeaderAndFooterRecyclerViewAdapter(adapter);
                    binding.rvFindSpecial.setAdapter(headerAndFooterRecyclerView);
                    LinearLayout lin = new LinearLayout(context);
                    lin.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtils.dip2px(context, 15), ViewGroup.LayoutParams.MATCH_PARENT));
                    headerAndFooterRecyclerView.addHeaderView(lin);
                    binding.rvFindSpecial.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    adapter.setmOnItemClickLinstener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object o, View view) {
                            viewModel.onSpecialItemClick(position, o);
                        }
                    });
                    adapter.refreshData(list);
                }
            }
        }
    }

    /**
     * Activity row: there is no nested list, and the whole activity list goes into the view model.
     */
    class ActivityHolder extends RecyclerView.ViewHolder {
        private FindHomeActivityItemViewModel viewModel;

        private FindHomeActivityItemBinding binding;

        private Context context;

        public ActivityHolder(FindHomeActivityItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }


        /**
         * The view model is created with the list on the first bind. Later binds pass the list
         * through lifeDate, so unlike the list rows this row takes new data on each rebind; an
         * empty list leaves it as it was.
         */
        public void bind(List<FindBean.ActivityListBean> list) {
            if (list != null && list.size() > 0) {
                if (viewModel == null) {
                    viewModel = new FindHomeActivityItemViewModel(context, list);
                    binding.setViewModel(viewModel);
                } else {
                    viewModel = binding.getViewModel();
                    viewModel.lifeDate(list);
                }
            }
        }
    }


    /**
     * Promotion row bound from the single promotion bean.
     */
    class PromotionHolder extends RecyclerView.ViewHolder {
        private FindHomePromotionItemViewModel viewModel;

        private FindHomePromotionItemBinding binding;

        private Context context;

        public PromotionHolder(FindHomePromotionItemBinding binding, Context context) {
            super(binding.getRoot());

            this.binding = binding;
            this.context = context;
        }

        /**
         * A null bean skips binding entirely. Otherwise the first bind creates the model, and
         * rebinds push the bean through lifeDate.
         */
        public void bind(FindBean.PromotionListBean promotionListBean) {
            if (promotionListBean != null) {
                if (viewModel == null) {
                    viewModel = new FindHomePromotionItemViewModel(context, promotionListBean);
                    binding.setViewModel(viewModel);
                } else {
                    viewModel = binding.getViewModel();
                    viewModel.lifeDate(promotionListBean);
                }
            }
        }
    }


    /**
     * Hot articles row: a vertical list with no header spacer, limited to three items by
     * FindHotAdapter.
     */
    class HotHolder extends RecyclerView.ViewHolder {
        private FindHomeHotItemViewModel viewModel;

        private FindHomeHotItemBinding binding;

        private Context context;

        private FindHotAdapter adapter;

        public HotHolder(FindHomeHotItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bind(List<FindBean.HotArticleListBean> list, int position) {
            if (list != null && list.size() > 0) {
                if (viewModel == null) {
                    viewModel = new FindHomeHotItemViewModel(context);
                    binding.setViewModel(viewModel);
                } else {
                    viewModel = binding.getViewModel();
                }
                if (adapter == null) {
                    adapter = new FindHotAdapter(context);
                    adapter.setmOnItemClickLinstener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object o, View view) {
                            viewModel.onHotItemClick(position, o);
                        }
                    });
                    // Data is loaded before the layout manager is set. The manager is the default
                    // vertical LinearLayoutManager, so articles stack down the row.
                    binding.rvFindHot.setAdapter(adapter);
                    adapter.refreshData(list);
                    binding.rvFindHot.setLayoutManager(new LinearLayoutManager(context));
                }
            }
        }
    }


    /**
     * Group row: it repeats the vote row's setup. Its binding names the strip rvFindVote, and taps
     * go to the view model's onVoteItemClick.
     */
    class GroupHolder extends RecyclerView.ViewHolder {
        private FindHomeRenMaiItemViewModel viewModel;

        private FindHomeRenMaiItemBinding binding;

        private Context context;

        private FindRenMaiAdapter adapter;

        public GroupHolder(FindHomeRenMaiItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bind(List<FindBean.GroupListBean> list, int position) {
            if (list != null && list.size() > 0) {
                if (viewModel == null) {
                    viewModel = new FindHomeRenMaiItemViewModel(context);
                    binding.setViewModel(viewModel);
                } else {
                    viewModel = binding.getViewModel();
                }
                if (adapter == null) {
                    adapter = new FindRenMaiAdapter(context);
                    adapter.setmOnItemClickLinstener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object o, View view) {
                            viewModel.onVoteItemClick(position, o);
                        }
                    });
                    binding.rvFindVote.setAdapter(adapter);
                    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerView = new HeaderAndFooterRecyclerViewAdapter(adapter);
                    binding.rvFindVote.setAdapter(headerAndFooterRecyclerView);
                    LinearLayout lin = new LinearLayout(context);
                    lin.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtils.dip2px(context, 15), ViewGroup.LayoutParams.MATCH_PARENT));
                    headerAndFooterRecyclerView.addHeaderView(lin);
                    binding.rvFindVote.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    adapter.refreshData(list);
                }
            }
        }
    }


    /**
     * Stores the new id and rebinds only the question row, where QuestionHolder.bind hands it to
     * the existing view model through liftData. This relies on questionPosition having been set by
     * an earlier getItemViewType call; before that, row 0 is rebound.
     */
    public void refreshQuestion(long qId) {
        questionId = qId;
        notifyItemChanged(questionPosition);
    }
}
