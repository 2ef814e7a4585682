<script type="text/javascript">
    // Renders the story's quiz ({"title": "...", "questions": [{"question": "...", "answers": ["..."],
    // "correct": 0}]}) that the app hands over as android.getJson(); a tapped answer is marked right
    // or wrong.
    (function () {
        var quiz = JSON.parse(android.getJson());
        var root = document.createElement("div");
        root.className = "quiz";
        if (quiz.title) {
            var title = document.createElement("h2");
            title.textContent = quiz.title;
            root.appendChild(title);
        }
        (quiz.questions || []).forEach(function (item) {
            var question = document.createElement("p");
            question.className = "quiz-question";
            question.textContent = item.question;
            root.appendChild(question);
            (item.answers || []).forEach(function (answer, index) {
                var button = document.createElement("div");
                button.className = "quiz-answer";
                button.textContent = answer;
                button.onclick = function () {
                    button.className = "quiz-answer " + (index === item.correct ? "right" : "wrong");
                };
                root.appendChild(button);
            });
        });
        document.getElementById("stories").appendChild(root);
    })();
</script>
