package unnamed;

/**
 * A tap on a row of the message dialog's list marks that row as the checked item.
 */
public final class ItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final MessageDialog.Builder builder;

    public ItemClickListener(MessageDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemClick(int position) {
        MessageDialog.ItemAdapter adapter = builder.adapter;
        if (builder.choiceMode == MessageDialog.ChoiceMode.MULTI) {
            adapter.setChecked(position, !adapter.isChecked(position));
        } else if (builder.choiceMode == MessageDialog.ChoiceMode.SINGLE) {
            adapter.setChecked(builder.checkedItem, false);
            adapter.setChecked(position, true);
            builder.checkedItem = position;
        }
        adapter.notifyDataSetChanged();
    }
}
